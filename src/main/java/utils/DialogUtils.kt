package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.folders.getFilesDirPath
import app.folders.getPrefs
import app.helpers.TaskRunner
import sas.gallery.models.FileDirItem
import sas.gallery.R
import java.io.File

/** Dialog, keyboard and delete helpers of the media screens. */
object DialogUtils {
    @JvmStatic
    fun hideKeyboard(view: View, activity: Activity) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun updateTitle(activity: Activity, title: String) {
        activity.findViewById<TextView>(R.id.tvTitle)?.text = title
    }

    /** A folder without protection opens at once; a protected one is not opened here. */
    @JvmStatic
    fun handleFolderProtection(activity: Activity, path: String, callback: (Boolean) -> Unit) {
        callback(activity.getPrefs().getFolderProtection(path) == 0)
    }

    /**
     * Deletes the files in the background, or moves them into the recycle bin (the app's files
     * folder) when the setting is on; items already in the bin are deleted. The callback gets
     * whether every file went.
     */
    @JvmStatic
    fun removeFiles(activity: Activity, files: ArrayList<FileDirItem>, callback: (Boolean) -> Any?) {
        TaskRunner.runInBackground {
            val recycleBin = getFilesDirPath(activity)
            val useBin = activity.getPrefs().isRecycleBinEnabled
            var success = true
            for (item in files) {
                val file = File(item.path)
                val done = if (useBin && !item.path.startsWith(recycleBin)) {
                    val target = File(recycleBin + "/recycle_bin" + item.path)
                    target.parentFile?.mkdirs()
                    file.renameTo(target)
                } else {
                    file.delete()
                }
                success = success && done
            }
            callback(success)
        }
    }
}
