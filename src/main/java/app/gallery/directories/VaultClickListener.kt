package app.gallery.directories

import android.view.View
import sas.gallery.R

/** The vault's "add hidden photos and videos" card (kind 0): the home screen's add button. */
class VaultClickListener(private val fragment: VaultFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().findViewById<View>(R.id.imgAddHiddenPhoto).performClick()
    }
}
