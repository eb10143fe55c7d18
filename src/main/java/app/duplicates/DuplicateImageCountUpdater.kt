/*
 * Shows a fixed duplicate count as the text "Duplicates Found : <count>" in the image screen's
 * dupes_found label.
 */
package app.duplicates

import android.view.View
import android.widget.TextView
import sas.gallery.R
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateImageActivity

class DuplicateImageCountUpdater(private val activity: DuplicateImageActivity, private val count: Int) : Runnable {

    /**
     * The count was captured at construction, so a count of 7 always shows "Duplicates Found : 7".
     */
    override fun run() {
        (activity.findViewById<View>(R.id.dupes_found) as TextView).setText("Duplicates Found : " + count)
    }
}
