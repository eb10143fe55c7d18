package app.copy

/** CopyTask's first notification, posted 3 s after the copy starts (kind 0). */
class DeferredRunnable(private val task: CopyTask, private val kind: Int) : Runnable {
    override fun run() {
        CopyTask.initNotification(task)
    }
}
