package sas.gallery.models

import android.content.Context
import com.google.android.gms.internal.ads.PathUtils
import java.io.File

/**
 * A file or folder as the file lists and the copy, move and delete jobs pass it on. children is
 * the number of entries of a folder, size in bytes, modified in milliseconds.
 */
class FileDirItem @JvmOverloads constructor(
    @JvmField var path: String,
    @JvmField var name: String = "",
    @JvmField var isDirectory: Boolean = false,
    @JvmField var children: Int = 0,
    @JvmField var size: Long = 0L,
    @JvmField var modified: Long = 0L
) {
    fun getParentPath(): String = PathUtils.getParentPath(path)

    /** The files at every depth below the folder (the file itself for a file). */
    private fun files(countHidden: Boolean) = File(path).walkTopDown()
        .onEnter { it.path == path || countHidden || !it.name.startsWith('.') }
        .filter { it.isFile && (countHidden || !it.name.startsWith('.')) }

    /** How many files the folder holds at any depth; names starting with a dot only with countHidden. */
    fun getFileCount(context: Context, countHidden: Boolean): Int = files(countHidden).count()

    fun checkAccess(context: Context, countHidden: Boolean): Int = getFileCount(context, countHidden)

    /** Bytes of the file, or of the files the folder holds. */
    fun computeSize(context: Context, countHidden: Boolean): Long = files(countHidden).sumOf { it.length() }
}
