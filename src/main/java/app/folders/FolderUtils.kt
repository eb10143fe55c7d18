package app.folders

import android.content.Context
import android.media.MediaScannerConnection
import app.helpers.AppConfig
import callbacks.DirectoryDao
import callbacks.PhotoVideoDirectoryDao
import com.google.android.gms.internal.ads.PathUtils
import data.MediaRepository
import database.FavouriteDbHelper
import model.FolderInfo
import sas.gallery.R
import sas.gallery.callbacks.HiddenDirectoryDao
import sas.gallery.database.GalleryDatabase
import sas.gallery.models.Directory
import sas.gallery.models.Medium
import java.io.File

/** The app's settings; Java sees FolderUtilsKt.getPrefs(context). */
fun Context.getPrefs(): AppConfig = AppConfig(this)

/** The same settings for Kotlin callers that pass the context. */
@JvmName("getPrefsOf")
fun getPrefs(context: Context): AppConfig = context.getPrefs()

val Context.prefs: AppConfig
    @JvmName("prefsOf") get() = getPrefs()

val Context.config: AppConfig
    get() = getPrefs()

// ----- the gallery database's folder tables -----

/** The folders of all media (directories). */
fun getDirectoryDao(context: Context): DirectoryDao = GalleryDatabase.getInstance(context).directoryDao()

@JvmName("directoryDaoOf")
fun Context.getDirectoryDao(): DirectoryDao = getDirectoryDao(this)

/** The photo and the video folders (getFolders(1) and getFolders(2)). */
fun getFolderDao(context: Context): PhotoVideoDirectoryDao = GalleryDatabase.getInstance(context).photoVideoDirectoryDao()

/** The photo folders on their own. */
fun getCountDao(context: Context): DirectoryDao = getFolderDao(context).folders(1)

/** The video folders on their own. */
fun getSettingsDao(context: Context): DirectoryDao = getFolderDao(context).folders(2)

fun getHiddenDirectoryDao(context: Context): HiddenDirectoryDao = GalleryDatabase.getInstance(context).hiddenDirectoryDao()

fun getHiddenDao(context: Context): HiddenDirectoryDao = getHiddenDirectoryDao(context)

// ----- folders and files -----

/** The app's files folder; the recycle bin lies in it. */
fun getFilesDirPath(context: Context): String = context.filesDir.absolutePath

/** The favourite paths (favourite_table): the files of the "favorites" folder. */
fun getEmptyPathList(context: Context): ArrayList<String> {
    FavouriteDbHelper(context)
    val paths = ArrayList<String>()
    FavouriteDbHelper.dbHelper.readableDatabase.query(FavouriteDbHelper.TABLE, arrayOf("path"), null, null, null, null, null).use {
        while (it.moveToNext()) paths.add(it.getString(0))
    }
    return paths
}

/** The folders below the storage that hold a .nomedia file. */
fun findNoMediaFolders(context: Context): ArrayList<String> = MediaRepository(context).getNoMediaFolders()

/**
 * The name a folder is shown under: the storage's name for the storage roots, else the folder's
 * own; a hidden folder (in noMediaFolders or below one, or with .nomedia here or above) gets the
 * hidden suffix. Pinned folders are named like the others.
 */
fun getDisplayName(context: Context, path: String, hidden: String, pinnedFolders: Set<String>, noMediaFolders: ArrayList<String>): String {
    val prefs = getPrefs(context)
    val name = when (path) {
        prefs.internalStoragePath -> context.getString(R.string.internal)
        prefs.usb -> context.getString(R.string.usb)
        MediaRepository.FAVORITES -> context.getString(R.string.favorites)
        MediaRepository.RECYCLE_BIN -> context.getString(R.string.recycle_bin)
        else -> PathUtils.getFilenameFromPath(path)
    }
    val isHidden = noMediaFolders.any { path == it || path.startsWith("$it/") } || PathUtils.isHiddenByNoMedia(path, HashMap(), null)
    return if (isHidden) name + hidden else name
}

/**
 * The folder entry for the media of path (not empty): the album cover chosen for it or else its
 * first medium as thumbnail, its shown name, count, newest times, total size, storage (1 internal,
 * 2 other, 3 USB), media types and the value the folder sorting orders it by (1 name, 2 size,
 * otherwise last modified). The sizes are summed whatever getProperFileSize says.
 */
fun createDirectory(
    context: Context, path: String, media: ArrayList<Medium>, albumCovers: ArrayList<FolderInfo>, hidden: String,
    pinnedFolders: Set<String>, getProperFileSize: Boolean, noMediaFolders: ArrayList<String>
): Directory {
    val prefs = getPrefs(context)
    val cover = albumCovers.firstOrNull { it.path.equals(path, true) && File(it.tmb).exists() }?.tmb
    val name = getDisplayName(context, path, hidden, pinnedFolders, noMediaFolders)
    val size = media.sumOf { it.size }
    val modified = media.maxOf { it.modified }
    val location = when {
        path.startsWith(prefs.internalStoragePath) -> 1
        prefs.usb.isNotEmpty() && path.startsWith(prefs.usb) -> 3
        else -> 2
    }
    val sorting = prefs.directorySorting
    val sortValue = when {
        sorting and 1 != 0 -> name.lowercase()
        sorting and 2 != 0 -> size.toString()
        else -> modified.toString()
    }
    return Directory(null, path, cover ?: media.first().path, name, media.size, modified, media.maxOf { it.taken }, size,
        location, media.fold(0) { types, medium -> types or medium.type }, sortValue)
}

/** Lists the folder's media again with the settings the folder lists use. */
private fun folderMedia(context: Context, path: String): ArrayList<Medium> =
    MediaRepository(context).getMedia(path, false, false, false, false, true, getEmptyPathList(context), false, false, HashMap(), HashMap())

/** Writes the folder's row from its media, or deletes it when there are none. */
private fun saveFolder(context: Context, dao: DirectoryDao, path: String, media: List<Medium>) {
    if (media.isEmpty()) {
        dao.deleteDirPath(path)
        return
    }
    val prefs = getPrefs(context)
    dao.insert(createDirectory(context, path, ArrayList(media), prefs.albumCovers, context.getString(R.string.hidden), prefs.pinnedFolders, true, ArrayList()))
}

/**
 * Lists the folder again after its files changed, hands its media to the MediaStore scanner and
 * writes its rows: with photos the photo folders' row (all but videos), with videos the video
 * folders' row (videos), with all the directories row. A folder left without such media loses
 * its row.
 */
fun refreshDirectory(context: Context, path: String, photos: Boolean, videos: Boolean, all: Boolean) {
    val media = folderMedia(context, path)
    MediaScannerConnection.scanFile(context, media.map { it.path }.toTypedArray(), null, null)
    if (photos) saveFolder(context, getCountDao(context), path, media.filter { !it.isVideo() })
    if (videos) saveFolder(context, getSettingsDao(context), path, media.filter { it.isVideo() })
    if (all) saveFolder(context, getDirectoryDao(context), path, media)
}

fun rescanFolderMedia(context: Context, path: String, photos: Boolean, videos: Boolean, all: Boolean) =
    refreshDirectory(context, path, photos, videos, all)

/** Writes the directories row of the folder at path from its media now. */
fun updateDirectory(context: Context, path: String) = saveFolder(context, getDirectoryDao(context), path, folderMedia(context, path))

/**
 * Moves the rows of a renamed file or folder from oldPath to newPath: its media row, and for a
 * folder its rows among all, photo, video and hidden folders, with the new name and the thumbnail
 * moved along. Paths without rows are left as they are.
 */
fun renameFolderInDb(context: Context, oldPath: String, newPath: String) {
    val db = GalleryDatabase.getInstance(context)
    val name = PathUtils.getFilenameFromPath(newPath)
    val moved = { thumbnail: String -> if (thumbnail.startsWith("$oldPath/")) newPath + thumbnail.substring(oldPath.length) else thumbnail }
    db.mediaVaultDao().updatePath(name, newPath, PathUtils.getParentPath(newPath), oldPath)
    for (dao in listOf(getDirectoryDao(context), getCountDao(context), getSettingsDao(context))) {
        val directory = dao.getByPath(oldPath) ?: continue
        dao.deleteDirPath(oldPath)
        directory.path = newPath
        directory.name = name
        directory.tmb = moved(directory.tmb)
        dao.insert(directory)
    }
    val hidden = db.hiddenDirectoryDao().getByPath(oldPath) ?: return
    db.hiddenDirectoryDao().renameDirectory(moved(hidden.thumbnail), name, newPath, oldPath)
}

/** Drops the rows of a file that is gone: its media row and its favourite. */
fun deleteRecycleBinPath(context: Context, path: String) {
    val db = GalleryDatabase.getInstance(context)
    db.mediaVaultDao().deleteByPath(path)
    db.favoriteDao().deleteByPath(path)
}

/**
 * A grid cell's thumbnail as the media adapters' deferred loads ask for it (Activity.loadThumbnail);
 * horizontal tells that the grid scrolls sideways, which the picture doesn't depend on.
 */
fun loadThumbnail(
    activity: android.app.Activity, type: Int, path: String, view: android.widget.ImageView, horizontal: Boolean, animateGifs: Boolean,
    cropThumbnails: Boolean, roundedCorners: Int, signature: com.bumptech.glide.signature.ObjectKey, skipMemoryCacheAtPaths: ArrayList<String>?
) = activity.loadThumbnail(type, path, view, cropThumbnails, cropThumbnails, animateGifs, roundedCorners, signature, skipMemoryCacheAtPaths)
