package com.applovin.exoplayer2.b

import app.gallery.directories.VaultFragment
import extensions.saveDirectories
import kotlin.jvm.internal.Ref
import sas.gallery.models.Directory

/** Kind 8: keeps the folders other apps hid in the directories table. */
class HiddenFoldersSaveRunnable(private val fragment: VaultFragment, private val kind: Int, private val dirs: Ref.ObjectRef<ArrayList<Directory>>) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        context.saveDirectories(dirs.element)
    }
}
