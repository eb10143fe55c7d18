package app.folders

import android.content.Context
import com.google.android.gms.internal.ads.PathUtils

/** After a media file changed: its folder's photo and video rows are written again. */
class DirectoryUpdateTask(private val context: Context, private val path: String) : () -> Unit {
    override fun invoke() = refreshDirectory(context, PathUtils.getParentPath(path), true, true, false)
}
