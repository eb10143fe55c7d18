package app.actions

import android.app.Activity

/** Runs an action of a dialog's answer on the main thread. */
object ActivityActions {
    @JvmStatic
    fun runAction(activity: Activity, action: () -> Unit) {
        activity.runOnUiThread { action() }
    }
}
