/*
 * Shows a fixed duplicate count as the text "Duplicates Found : <count>" in the others screen's
 * dupes_found label.
 */
package app.duplicates

import android.view.View
import android.widget.TextView
import sas.gallery.R
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateOthersActivity

class DuplicateOthersCountUpdater(private val activity: DuplicateOthersActivity, private val count: Int) :
    Runnable {

    /**
     * Touches a view, so it must run on the main thread; a missing dupes_found view makes the cast
     * throw.
     */
    override fun run() {
        (activity.findViewById<View>(R.id.dupes_found) as TextView).setText("Duplicates Found : " + count)
    }
}
