package androidx.lifecycle

import android.content.Context
import sas.gallery.models.FileDirItem
import java.io.File

/** The app's file helpers that the build moved here. */
object FileItemUtils {
    /** The file as a FileDirItem (name, kind, entries of a folder, size, time). */
    @JvmStatic
    fun toFileDirItem(context: Context, file: File): FileDirItem =
        FileDirItem(file.absolutePath, file.name, file.isDirectory, file.list()?.size ?: 0, file.length(), file.lastModified())

    /** How many entries the folder holds directly; names starting with a dot only with countHidden. */
    @JvmStatic
    fun countChildren(file: File, countHidden: Boolean): Int = file.list()?.count { countHidden || !it.startsWith('.') } ?: 0
}
