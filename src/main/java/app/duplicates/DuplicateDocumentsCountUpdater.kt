/*
 * Shows a fixed duplicate count as the text "Duplicates Found : <count>" in the documents screen's
 * dupes_found label.
 */
package app.duplicates

import android.view.View
import android.widget.TextView
import sas.gallery.R
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateDocumentsActivity

class DuplicateDocumentsCountUpdater(private val activity: DuplicateDocumentsActivity, private val count: Int) :
    Runnable {

    /**
     * Touches a view, so it must run on the main thread; if dupes_found is missing from the
     * layout, the cast throws.
     */
    override fun run() {
        (activity.findViewById<View>(R.id.dupes_found) as TextView).setText(
            "Duplicates Found : " + count,
        )
    }
}
