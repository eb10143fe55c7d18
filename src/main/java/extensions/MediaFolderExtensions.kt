package extensions

import android.content.Context
import com.google.android.gms.internal.ads.PathUtils
import sas.gallery.models.FileDirItem
import java.io.File

/** The name a folder is shown under: the last part of its path. */
fun Context.getDirName(path: String): String = PathUtils.getFilenameFromPath(path.trimEnd('/'))

/** Deletes an emptied folder (with its .nomedia or other hidden leftovers when deleteHidden). */
fun Context.deleteEmptyDirectory(item: FileDirItem, deleteHidden: Boolean) {
    val folder = File(item.path)
    val children = folder.listFiles() ?: return
    if (children.any { it.isDirectory || !(deleteHidden && it.name.startsWith(".")) }) return
    children.forEach { it.delete() }
    folder.delete()
}
