/*
 * Checks that TaskRunner.runInBackground runs its block on a thread other than the caller's and
 * that a value handed back through the main looper arrives.
 */
package app.helpers

import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    @Test
    fun workRunsOffTheMainThreadAndItsResultReachesTheCaller() {
        val mainThread = Thread.currentThread()
        var worker: Thread? = null
        var result = ""
        val done = CountDownLatch(1)
        TaskRunner.runInBackground {
            worker = Thread.currentThread()
            val sum = (1..4).sum().toString()
            Handler(Looper.getMainLooper()).post { result = sum }
            done.countDown()
        }
        // The latch falls only after the post, so once await returns the runnable is already
        // queued, and idling the main looper runs it and sets result to 1+2+3+4 = 10.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        ShadowLooper.idleMainLooper()
        assertNotSame(mainThread, worker)
        assertEquals("10", result)
    }
}
