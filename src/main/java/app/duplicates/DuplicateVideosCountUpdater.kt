/*
 * Shows a fixed duplicate count as the text "Duplicates Found : <count>" in the video screen's
 * dupes_found label.
 */
package app.duplicates

import android.view.View
import android.widget.TextView
import sas.gallery.R
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateVideosActivity

class DuplicateVideosCountUpdater(private val activity: DuplicateVideosActivity, private val count: Int) :
    Runnable {

    /**
     * The count was captured at construction, so a count of 0 shows "Duplicates Found : 0".
     */
    override fun run() {
        (activity.findViewById<View>(R.id.dupes_found) as TextView).setText("Duplicates Found : " + count)
    }
}
