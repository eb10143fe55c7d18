package data

import android.content.Context
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import app.folders.getDirectoryDao
import app.folders.getFilesDirPath
import app.folders.getPrefs
import com.google.android.gms.internal.ads.PathUtils
import sas.gallery.database.GalleryDatabase
import sas.gallery.models.Directory
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists the photos and videos under the device storage (the internal storage and a USB storage):
 * the folders holding them and the media of one folder, sorted and put into sections as the
 * folder's settings say. "favorites" and "recycle_bin" stand for the favourite files and the
 * recycle bin. One class for the names data., helpers., repository. and media.MediaRepository.
 */
class MediaRepository(private val context: Context) {
    /** Set to stop the listing in progress: what was found so far is returned. */
    @JvmField
    @Volatile
    var cancelled = false

    private val config = getPrefs(context)

    /**
     * Visits every folder below the storage roots with its entries and whether it is hidden: a
     * .nomedia in it or in a folder above it, or a name starting with a dot on the way.
     */
    private fun walk(visit: (File, Array<File>, Boolean) -> Unit) {
        val pending = ArrayDeque(roots().map { File(it) to false })
        while (pending.isNotEmpty() && !cancelled) {
            val (folder, hiddenAbove) = pending.removeLast()
            val entries = folder.listFiles() ?: continue
            val hidden = hiddenAbove || folder.name.startsWith('.') || entries.any { it.name == NOMEDIA }
            visit(folder, entries, hidden)
            entries.filter { it.isDirectory }.forEach { pending.add(it to hidden) }
        }
    }

    private fun roots() = listOf(config.internalStoragePath, config.usb).filter { it.isNotEmpty() }

    /** The folder at path is hidden by walk()'s rule, looked up from the folder to its storage root. */
    private fun isHiddenFolder(path: String): Boolean {
        val root = roots().firstOrNull { path.startsWith(it) } ?: return false
        return generateSequence(File(path)) { it.parentFile }.takeWhile { it.path.startsWith(root) }
            .any { it.name.startsWith('.') || File(it, NOMEDIA).exists() }
    }

    /**
     * Paths of the folders directly holding media: with hidden false the visible ones, with hidden
     * true the hidden ones.
     */
    fun getFolders(hidden: Boolean): ArrayList<String> {
        val folders = ArrayList<String>()
        walk { folder, entries, isHidden ->
            val media = entries.filter { it.isFile && PathUtils.isMediaFile(it.path) && (hidden || !it.name.startsWith('.')) }
            if (isHidden == hidden && media.isNotEmpty()) folders.add(folder.absolutePath)
        }
        return folders
    }

    /** Paths of the folders holding a .nomedia file. */
    fun getNoMediaFolders(): ArrayList<String> {
        val folders = ArrayList<String>()
        walk { folder, entries, _ -> if (entries.any { it.name == NOMEDIA }) folders.add(folder.absolutePath) }
        return folders
    }

    /**
     * The media directly in the folder at path, sorted by the folder's sorting. imagesOnly keeps
     * all but videos, videosOnly videos and gifs; the media filter of the settings applies too.
     * getProperDateTaken takes the date taken from dateTakens, else from the Exif data (else it
     * is the last modified time); getProperLastModified takes the last modified time from
     * lastModifieds, else from the file; sizes are read in any case. Favourite paths are marked
     * favourite and make up "favorites". getVideoDurations reads the length of each video. Without
     * hidden, files whose name starts with a dot are left out; with hidden only the hidden media
     * are listed: those files, or every file of a hidden folder (see getFolders).
     */
    fun getMedia(
        path: String, imagesOnly: Boolean, videosOnly: Boolean, getProperDateTaken: Boolean,
        getProperLastModified: Boolean, getProperFileSize: Boolean, favoritePaths: ArrayList<String>,
        getVideoDurations: Boolean, hidden: Boolean, lastModifieds: HashMap<String, Long>,
        dateTakens: HashMap<String, Long>
    ): ArrayList<Medium> {
        val files = when (path) {
            FAVORITES -> favoritePaths.map { File(it) }.filter { it.isFile }
            RECYCLE_BIN -> File(getFilesDirPath(context), RECYCLE_BIN).walkTopDown().filter { it.isFile }.toList()
            else -> File(path).listFiles()?.filter { it.isFile } ?: emptyList()
        }
        val filter = config.filterMedia
        val folderHidden = hidden && isHiddenFolder(path)
        val media = ArrayList<Medium>()
        for (file in files) {
            if (cancelled) break
            val filePath = file.absolutePath
            val type = typeOf(filePath)
            if (type == 0 || filter and type == 0 || file.name.startsWith('.') != hidden && !folderHidden) continue
            val isVideo = type == Medium.TYPE_VIDEOS
            if ((imagesOnly || videosOnly) && !(imagesOnly && !isVideo || videosOnly && (isVideo || type == Medium.TYPE_GIFS))) continue
            val modified = (if (getProperLastModified) lastModifieds[filePath] else null) ?: file.lastModified()
            val taken = (if (getProperDateTaken) dateTakens[filePath] ?: dateTaken(filePath, isVideo) else null) ?: modified
            val duration = if (getVideoDurations && isVideo) videoDuration(filePath) else 0
            media.add(Medium(null, file.name, filePath, file.parent ?: "", modified, taken, file.length(), type, duration, favoritePaths.contains(filePath), 0L))
        }
        sortMedia(config.getFolderSorting(path), media)
        return media
    }

    private fun typeOf(path: String) = when {
        PathUtils.isVideo(path) -> Medium.TYPE_VIDEOS
        PathUtils.isGif(path) -> Medium.TYPE_GIFS
        PathUtils.isRaw(path) -> Medium.TYPE_RAWS
        PathUtils.isSvg(path) -> Medium.TYPE_SVGS
        PathUtils.isMediaFile(path) -> Medium.TYPE_IMAGES
        else -> 0
    }

    private fun dateTaken(path: String, isVideo: Boolean): Long? =
        if (isVideo) null else try {
            ExifInterface(path).dateTimeOriginal
        } catch (e: Exception) {
            null
        }

    /** The video's length in seconds. */
    private fun videoDuration(path: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L).div(1000).toInt()
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

    /** Last modified times of the photos and videos the MediaStore knows, by path. */
    fun getLastModifiedMap(): HashMap<String, Long> {
        val times = HashMap<String, Long>()
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_MODIFIED)
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)"
        val args = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
        try {
            context.contentResolver.query(MediaStore.Files.getContentUri("external"), projection, selection, args, null)?.use {
                while (it.moveToNext() && !cancelled) {
                    times[it.getString(0) ?: continue] = it.getLong(1) * 1000
                }
            }
        } catch (e: SecurityException) {
            // Without storage access the times come from the files.
        }
        return times
    }

    /** Dates taken kept in the date_takens table, by path. Runs off the main thread. */
    fun getDateTakenMap(): HashMap<String, Long> {
        val dates = HashMap<String, Long>()
        GalleryDatabase.getInstance(context).dateTakenDao().all.forEach { dates[it.path] = it.taken }
        return dates
    }

    /** The media of one folder (path is "show_all" in the all-media view) with its section headers. */
    fun groupMedia(mediaType: Int, path: String, media: ArrayList<Medium>): ArrayList<MediaItem> {
        val grouping = config.getFolderGrouping(path)
        val day = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val month = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        return when {
            grouping and GROUP_BY_LAST_MODIFIED_DAILY != 0 -> sections(media) { day.format(Date(it.modified)) to path }
            grouping and GROUP_BY_DATE_TAKEN_DAILY != 0 -> sections(media) { day.format(Date(it.taken)) to path }
            grouping and GROUP_BY_LAST_MODIFIED_MONTHLY != 0 -> sections(media) { month.format(Date(it.modified)) to path }
            grouping and GROUP_BY_DATE_TAKEN_MONTHLY != 0 -> sections(media) { month.format(Date(it.taken)) to path }
            else -> sections(media, null)
        }
    }

    /**
     * The media for the recovery screens, newest first: with dateWise in sections by the day of
     * their last change within their folder (the header's path), else in sections by their folder.
     */
    fun groupMediaByDate(media: ArrayList<Medium>, path: String, mediaType: Int, dateWise: Boolean): ArrayList<MediaItem> {
        val sorted = ArrayList(media.sortedByDescending { it.modified })
        val day = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        return if (dateWise) sections(sorted) { day.format(Date(it.modified)) to it.parentPath }
        else sections(sorted) { PathUtils.getFilenameFromPath(it.parentPath) to it.parentPath }
    }

    /**
     * Puts the media in sections of the same (title, path), in the order they come; each Medium
     * gets its place in its section. Without a key there is one section and no header.
     */
    private fun sections(media: List<Medium>, key: ((Medium) -> Pair<String, String>)?): ArrayList<MediaItem> {
        val groups = LinkedHashMap<Pair<String, String>, ArrayList<Medium>>()
        media.forEach { groups.getOrPut(key?.invoke(it) ?: ("" to "")) { ArrayList() }.add(it) }
        val items = ArrayList<MediaItem>()
        for ((header, group) in groups) {
            if (key != null) items.add(SectionHeader(header.first, header.second))
            group.forEachIndexed { index, medium -> medium.gridPosition = index }
            items.addAll(group)
        }
        return items
    }

    /**
     * Saves the folder entry a background rebuild made from the media of path in the directories
     * table, replacing the folder's row. The caller, the media kind and the media it was made from
     * are not needed for the row.
     */
    fun saveDirectoryData(context: Context, directory: Directory, caller: Context, path: String, photos: Boolean, media: ArrayList<Medium>) =
        getDirectoryDao(context).insert(directory)

    companion object {
        const val FAVORITES = "favorites"
        const val RECYCLE_BIN = "recycle_bin"
        const val NOMEDIA = ".nomedia"

        const val SORT_BY_LAST_MODIFIED = 2
        const val SORT_BY_SIZE = 4
        const val SORT_BY_DATE_TAKEN = 8
        const val SORT_DESCENDING = 1024

        const val GROUP_BY_LAST_MODIFIED_DAILY = 2
        const val GROUP_BY_DATE_TAKEN_DAILY = 4
        const val GROUP_BY_LAST_MODIFIED_MONTHLY = 64
        const val GROUP_BY_DATE_TAKEN_MONTHLY = 128

        /**
         * Sorts by the sorting flags, tested as the sort dialog tests them: size, last modified,
         * date taken, else the name (ignoring case); 1024 turns the order round.
         */
        @JvmStatic
        fun sortMedia(sorting: Int, media: ArrayList<Medium>) {
            val order: Comparator<Medium> = when {
                sorting and SORT_BY_SIZE != 0 -> compareBy { it.size }
                sorting and SORT_BY_LAST_MODIFIED != 0 -> compareBy { it.modified }
                sorting and SORT_BY_DATE_TAKEN != 0 -> compareBy { it.taken }
                else -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
            }
            media.sortWith(if (sorting and SORT_DESCENDING != 0) order.reversed() else order)
        }
    }
}
