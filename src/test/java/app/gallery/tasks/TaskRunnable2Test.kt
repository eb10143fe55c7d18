/*
 * Runs TaskRunnable2 with three kinds of target and the selectors 0, 1 and 4, checking each branch
 * by its effect: changed tables reaching the observers that watch them, a worker's foreground info
 * being passed on unless the work was cancelled, and a failed image load reaching a completion
 * source's exception callback.
 */
package app.gallery.tasks

import android.app.Notification
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskRunnable2Test {
    @Test
    fun changedTablesReachTheObserversWatchingThemButNotTheClientsOwn() {
        val heard = mutableListOf<Set<String>>()
        val tracker = Tracker()
        tracker.addObserver(object : Tracker.Observer("media", "favorites") {
            override fun onInvalidated(tables: Set<String>) { heard.add(tables) }
        })
        tracker.addObserver(object : Tracker.Observer("directories") {
            override fun onInvalidated(tables: Set<String>) { heard.add(tables) }
        })
        tracker.addObserver(object : MultiInstanceInvalidationClient.ClientObserver("media") {
            override fun onInvalidated(tables: Set<String>) { heard.add(setOf("client")) }
        })
        // Changed tables MEDIA and widgets: only the observer on media and favorites hears, and
        // gets just media in its own spelling; the directories observer and the client observer on
        // media hear nothing.
        TaskRunnable2(MultiInstanceInvalidationClient().apply { this.tracker = tracker }, 0, arrayOf("MEDIA", "widgets")).run()
        assertEquals(listOf(setOf("media")), heard)
    }

    @Test
    fun foregroundInfoIsLinkedUnlessTheWorkWasCancelled() {
        val info = ForegroundInfo(1, Notification())
        // A direct executor runs tasks on the calling thread, so everything finishes inside run().
        val direct = Executor(Runnable::run)
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
        val worker = object : ListenableWorker(RuntimeEnvironment.getApplication(), parameters) {
            // startWork returns a future that never completes, so the work stays running until
            // cancelled.
            override fun startWork() = SettableFuture.create<ListenableWorker.Result>()
            override fun getForegroundInfoAsync() = Futures.immediateFuture(info)
        }
        val work = j2.b0_2(k2.c_2(), worker)
        val linked = k2.c_2<ForegroundInfo>()
        TaskRunnable2(work, 1, linked).run()
        assertSame(info, linked.c)

        work.c.cancel(true)
        val cancelled = k2.c_2<ForegroundInfo>()
        TaskRunnable2(work, 1, cancelled).run()
        assertTrue(cancelled.c is k2.a_2.b_2)
    }

    @Test
    fun aFailedImageDownloadGoesToTheCompletionSource() {
        var failure: Exception? = null
        val source = object : TaskCompletionSource<Any>() {
            // setException is overridden to record the failure instead of completing a task.
            override fun setException(exception: Exception) { failure = exception }
        }
        // The URL names a file that does not exist, so opening it fails with
        // FileNotFoundException, which must reach the source.
        TaskRunnable2(uc.s_2(File("/missing.png").toURI().toURL()), 4, source).run()
        assertTrue(failure is FileNotFoundException)
    }
}
