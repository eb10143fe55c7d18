package app.helpers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the main thread. Tasks hand their results back themselves (runOnUiThread, a
 * Handler or a callback). run, execute and runTask are the names some callers use for
 * runInBackground.
 */
object TaskRunner {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /** PendingIntent flags for the notification CopyTask builds; immutable as API 31 requires. */
    @JvmField
    val defaultFlags: Int = android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE

    @JvmStatic
    fun runInBackground(task: () -> Any?) {
        executor.execute { task() }
    }

    @JvmStatic
    fun run(task: () -> Any?) = runInBackground(task)

    @JvmStatic
    fun execute(task: () -> Any?) = runInBackground(task)

    @JvmStatic
    fun runTask(task: () -> Any?) = runInBackground(task)

    /** The conflict resolution chosen for a destination path: 1 skip, 2 overwrite, 4 (keep both) when none was chosen. */
    @JvmStatic
    fun getResolution(resolutions: Map<String, Int>, path: String): Int = resolutions[path] ?: 4
}
