package extensions

import android.content.Context
import app.folders.createDirectory
import app.folders.getPrefs
import app.helpers.TaskRunner
import sas.gallery.models.Directory
import sas.gallery.models.Medium
import java.io.File
import java.util.Locale

fun Context.getDirectoryDao() = app.folders.getDirectoryDao(this)

/** Folders the user excluded from the lists. */
fun Context.getExcludedPaths(): Set<String> = getPrefs().prefs.getStringSet("excluded_folders", HashSet())!!

/** The folders whose path still exists. */
fun Context.prepareDirectories(dirs: ArrayList<Directory>): ArrayList<Directory> =
    dirs.filterTo(ArrayList()) { it.isRecycleBin() || it.path == "favorites" || File(it.path).exists() }

/** The folders in the order of the folder sorting (1 name, 2 last modified, 4 size; 1024 descending). */
fun Context.sortDirectories(dirs: ArrayList<Directory>): ArrayList<Directory> {
    val sorting = getPrefs().directorySorting
    val sorted = when {
        sorting and 1 != 0 -> dirs.sortedBy { it.name.lowercase(Locale.getDefault()) }
        sorting and 4 != 0 -> dirs.sortedBy { it.size }
        else -> dirs.sortedBy { it.modified }
    }
    return ArrayList(if (sorting and 1024 != 0) sorted.reversed() else sorted)
}

fun Context.createDirectoryFromMedia(
    path: String, media: ArrayList<Medium>, albumCovers: ArrayList<model.FolderInfo>, hiddenSuffix: String,
    pinnedFolders: Set<String>, showAll: Boolean, excludedPaths: Set<String>
): Directory = createDirectory(this, path, media, albumCovers, hiddenSuffix, pinnedFolders, showAll, ArrayList(excludedPaths))

/** The value the folder is sorted by: its name, its size, or its newest file's time. */
fun Context.getSortValue(media: ArrayList<Medium>, path: String, name: String, count: Int): String {
    val sorting = getPrefs().directorySorting
    return when {
        sorting and 1 != 0 -> name
        sorting and 4 != 0 -> media.sumOf { it.size }.toString()
        else -> (media.maxOfOrNull { it.modified } ?: 0L).toString()
    }
}

/** Writes the folders into the directories table. */
fun Context.saveDirectories(dirs: ArrayList<Directory>) {
    val dao = getDirectoryDao()
    dirs.forEach { dao.insert(it) }
}

/** Writes the rows of every folder in the table again (all of them for a null path). */
fun Context.updateDirectoryCache(path: String?) {
    val dao = getDirectoryDao()
    val paths = if (path == null) dao.getAll().map { it.path } else listOf(path)
    paths.forEach { app.folders.updateDirectory(this, it) }
}

/** Loads the folders of the directories table; the callback gets them. */
class AllFoldersLoader(
    private val context: Context,
    private val photos: Boolean,
    private val videos: Boolean,
    private val hidden: Boolean,
    private val callback: (ArrayList<Directory>) -> Unit
) : () -> Unit {
    override fun invoke() = callback(context.getDirectoryDao().getAll())
}

/** Loads the folders the app hid (the hidden-folder table); the callback gets them. */
class HiddenFoldersLoader(private val context: Context, private val callback: (ArrayList<Directory>) -> Unit) : () -> Unit {
    override fun invoke() {
        val hidden = app.folders.getHiddenDirectoryDao(context).getAll() as ArrayList<sas.gallery.models.HiddenDirectory>
        val dirs = hidden.mapTo(ArrayList()) {
            Directory(null, it.path, it.thumbnail, it.filename, it.mediaCount, it.lastModified, it.dateTaken, it.size, it.location, it.mediaTypes, it.sortValue)
        }
        callback(dirs)
    }
}

/** Loads the fake vault's folders (the FakeVaultDirectories table); the callback gets them. */
class FakeVaultLoader(private val context: Context, private val callback: (ArrayList<Directory>) -> Unit) : () -> Unit {
    override fun invoke() = callback(ArrayList(sas.gallery.database.GalleryDatabase.getInstance(context).fakeVaultDirectoryDao().getAll()))
}
