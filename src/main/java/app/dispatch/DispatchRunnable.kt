package app.dispatch

import app.copy.CopyTask

/** CopyTask's next progress refresh (kind 1). */
class DispatchRunnable(private val task: CopyTask, private val kind: Int) : Runnable {
    override fun run() {
        task.updateProgressNotification()
    }
}
