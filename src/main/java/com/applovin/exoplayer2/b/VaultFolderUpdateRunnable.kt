package com.applovin.exoplayer2.b

import app.folders.updateDirectory
import app.gallery.directories.VaultFragment
import sas.gallery.models.Medium

/** Kind 7: writes the row of a folder the vault found with media. */
class VaultFolderUpdateRunnable(private val fragment: VaultFragment, private val kind: Int, private val media: ArrayList<Medium>) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        val path = media.firstOrNull()?.parentPath ?: return
        updateDirectory(context, path)
    }
}
