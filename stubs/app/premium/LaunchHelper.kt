// Stand-in for the premium helper's launch helper (com.zipoapps premium helper, not served): shares the app's
// store page.
package app.premium

import android.app.Activity
import android.content.Intent

class LaunchHelper {
    companion object {
        fun launch(activity: Activity) {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
            activity.startActivity(Intent.createChooser(share, null))
        }
    }
}
