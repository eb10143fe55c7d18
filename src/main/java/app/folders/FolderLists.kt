package app.folders

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import sas.gallery.models.Directory

/** The folders in the folder sorting's order: 1 name, 2 size, else last modified; 1024 reversed. */
fun sortDirectories(context: Context, dirs: ArrayList<Directory>): ArrayList<Directory> {
    val sorting = getPrefs(context).directorySorting
    val order: Comparator<Directory> = when {
        sorting and 1 != 0 -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
        sorting and 2 != 0 -> compareBy { it.size }
        else -> compareBy { it.modified }
    }
    return ArrayList(dirs.sortedWith(if (sorting and 1024 != 0) order.reversed() else order))
}

/**
 * The folders to list at the level prefix ("" is the top) with their subfolder figures. With the
 * direct subfolders grouped, a folder stands for the folders below it (subfoldersCount folders,
 * subfoldersMediaCount media) and these are not listed; below a prefix only its folders are listed,
 * the prefix folder itself as a folder of its own. Without grouping each folder stands for itself.
 * allDirs are the folders loaded, of which dirs may be a part.
 */
fun computeFolderCounts(context: Context, dirs: ArrayList<Directory>, allDirs: ArrayList<Directory>, prefix: String): ArrayList<Directory> {
    if (!getPrefs(context).groupDirectSubfolders) {
        dirs.forEach {
            it.subfoldersCount = 1
            it.subfoldersMediaCount = it.mediaCnt
        }
        return dirs
    }
    val below = { dir: Directory, parent: String -> dir.path.startsWith("$parent/") }
    val level = if (prefix.isEmpty()) dirs else dirs.filterTo(ArrayList()) { it.path == prefix || below(it, prefix) }
    val shown = ArrayList<Directory>()
    for (dir in level) {
        val members = if (dir.path == prefix) listOf(dir) else level.filter { it.path == dir.path || below(it, dir.path) }
        if (dir.path != prefix && level.any { it.path != prefix && below(dir, it.path) }) continue
        dir.subfoldersCount = members.size
        dir.subfoldersMediaCount = members.sumOf { it.mediaCnt }
        shown.add(dir)
    }
    return shown
}

/**
 * Shows the thumbnail at path in the view; cropped to fill it with crop, gifs moving with
 * animateGifs, corners rounded unless roundedCorners is 2 (a list row). The signature renews the
 * cached picture when the folder changed.
 */
fun Activity.loadThumbnail(
    type: Int, path: String, view: ImageView, isCrop: Boolean, crop: Boolean, animateGifs: Boolean,
    roundedCorners: Int, signature: ObjectKey, skipMemoryCacheAtPaths: ArrayList<String>?
) {
    var options = RequestOptions().signature(signature).skipMemoryCache(skipMemoryCacheAtPaths?.contains(path) == true)
    if (isCrop && crop) options = options.centerCrop()
    if (roundedCorners != 2) options = options.transform(RoundedCorners(16))
    val request = if (type == 4 && !animateGifs) Glide.with(this).asBitmap().load(path) else Glide.with(this).load(path)
    request.apply(options).into(view)
}
