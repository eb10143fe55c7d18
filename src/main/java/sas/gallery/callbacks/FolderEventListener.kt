package sas.gallery.callbacks

import sas.gallery.models.Directory
import java.io.File

/** The host of a folder list: deletes chosen folders, reloads, keeps a changed folder order. */
interface FolderEventListener {
    fun deleteFolders(folders: ArrayList<File>)

    fun onReloadRequested()

    fun onFoldersSelected(folders: ArrayList<Directory>)

    /** onReloadRequested under the name the folder adapters' actions use. */
    fun refreshItems() = onReloadRequested()
}
