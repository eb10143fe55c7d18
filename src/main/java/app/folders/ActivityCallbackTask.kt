package app.folders

import android.app.Activity

/** Queued in the background: hands the callback to the activity's main thread. */
class ActivityCallbackTask(private val activity: Activity, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = activity.runOnUiThread { callback() }
}
