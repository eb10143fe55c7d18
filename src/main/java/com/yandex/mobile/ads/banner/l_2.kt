package com.yandex.mobile.ads.banner

import android.view.View
import app.folders.getPrefs
import app.gallery.directories.VaultFragment
import sas.gallery.R
import sas.gallery.models.Directory

/** Kind 3: the fake vault shows its folders, or the add card when it has none. */
class l_2(private val fragment: VaultFragment, private val kind: Int, private val dirs: ArrayList<Directory>) : Runnable {
    override fun run() {
        val root = fragment.view ?: return
        root.findViewById<View>(R.id.rlAddHiddenPhotoVideoFakeVault)?.visibility = if (dirs.isEmpty()) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.fakeVaultDir_grid)?.visibility = if (dirs.isEmpty()) View.GONE else View.VISIBLE
        if (dirs.isEmpty()) fragment.requireContext().getPrefs().setFakeVaultCount(0)
    }
}
