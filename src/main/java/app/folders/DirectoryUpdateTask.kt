package app.folders

import android.content.Context
import com.google.android.gms.internal.ads.wh_2

/** After a media file changed: its folder's photo and video rows are written again. */
class DirectoryUpdateTask(private val context: Context, private val path: String) : () -> Unit {
    override fun invoke() = refreshDirectory(context, wh_2.l(path), true, true, false)
}
