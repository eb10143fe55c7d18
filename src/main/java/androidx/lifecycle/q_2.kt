package androidx.lifecycle

import android.content.Context
import sas.gallery.models.FileDirItem
import java.io.File

/** The app's file helpers that the build moved here. */
object q_2 {
    /** The file as a FileDirItem (name, kind, entries of a folder, size, time). */
    @JvmStatic
    fun l(context: Context, file: File): FileDirItem =
        FileDirItem(file.absolutePath, file.name, file.isDirectory, file.list()?.size ?: 0, file.length(), file.lastModified())

    /** How many entries the folder holds directly; names starting with a dot only with countHidden. */
    @JvmStatic
    fun c(file: File, countHidden: Boolean): Int = file.list()?.count { countHidden || !it.startsWith('.') } ?: 0
}
