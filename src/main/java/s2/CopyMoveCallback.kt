package s2

import android.app.Activity
import app.helpers.TaskRunner
import sas.gallery.models.FileDirItem
import java.io.File

/**
 * Once write access to the destination is granted: copies the files into it, or moves them (the
 * source then goes); names that exist there are skipped. The callback gets the destination.
 */
class CopyMoveCallback(
    private val activity: Activity,
    private val callback: (String) -> Any?,
    private val items: ArrayList<FileDirItem>,
    private val destination: String,
    private val copy: Boolean
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        TaskRunner.runInBackground {
            for (item in items) {
                val source = File(item.path)
                val target = File(destination, item.name)
                if (target.exists()) continue
                source.copyTo(target)
                target.setLastModified(source.lastModified())
                if (!copy) source.delete()
            }
            callback(destination)
        }
    }
}
