package app.gallery.directories

import android.view.View

/** The vault's "add hidden photos and videos" card (kind 0); the vault's issue fills it. */
class VaultClickListener(private val fragment: VaultFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
