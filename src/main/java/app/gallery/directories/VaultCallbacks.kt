package app.gallery.directories

import kotlin.jvm.internal.Ref
import sas.gallery.models.Directory
import java.io.File

/** Keeps the folders the app hid, for the "hidden by other apps" tab to leave out. */
class HiddenDirsCallback(private val dirs: Ref.ObjectRef<ArrayList<Directory>>) : (ArrayList<Directory>) -> Unit {
    override fun invoke(folders: ArrayList<Directory>) {
        dirs.element = folders
    }
}

/** After the vault's folders were deleted: emptied folders go, the lists load again. */
class DeleteFoldersCallback(
    private val folders: ArrayList<File>,
    private val fragment: VaultFragment,
    private val vaultPath: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        folders.filter { it.listFiles()?.isEmpty() == true }.forEach { it.delete() }
        fragment.onReloadRequested()
    }
}
