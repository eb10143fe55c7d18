package app.commons

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.android.gms.internal.ads.PathUtils
import java.io.File

private fun Activity.shareUri(path: String, applicationId: String): Uri =
    FileProvider.getUriForFile(this, "$applicationId.fileprovider", File(path))

/** Hands one file to the share chooser. */
class ShareSingleTask(private val activity: Activity, private val path: String, private val applicationId: String) : () -> Unit {
    override fun invoke() {
        val uri = activity.shareUri(path, applicationId)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = PathUtils.getMimeType(path)
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.runOnUiThread { activity.startActivity(Intent.createChooser(intent, null)) }
    }
}

/** Hands several files to the share chooser. */
class ShareMultipleTask(private val activity: Activity, private val paths: ArrayList<String>) : () -> Unit {
    override fun invoke() {
        val uris = paths.mapTo(ArrayList()) { activity.shareUri(it, activity.packageName) }
        val types = paths.map { PathUtils.getMimeType(it) }.distinct()
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = if (types.size == 1) types.first() else "*/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.runOnUiThread { activity.startActivity(Intent.createChooser(intent, null)) }
    }
}
