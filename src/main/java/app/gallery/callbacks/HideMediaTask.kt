package app.gallery.callbacks

import android.app.Activity
import android.widget.Toast
import app.folders.getDirectoryDao
import app.folders.getFolderDao
import app.folders.getHiddenDao
import app.folders.getSettingsDao
import app.folders.setFileHidden
import app.gallery.directories.VaultFragment
import com.google.android.gms.internal.ads.PathUtils
import sas.gallery.activity.AddHiddenMediaActivity
import sas.gallery.database.GalleryDatabase
import sas.gallery.models.Medium
import java.io.File

/**
 * Hides the picked media (AddHiddenListCallback, in the background): each file gets a leading dot,
 * and each of their folders is recorded as MediaAdapter's hiding records it: its row goes into the
 * hidden-folder table, or in the fake vault into the fake vault's folders, beside the hidden media;
 * then the picker closes with RESULT_OK.
 */
class HideMediaTask(private val paths: ArrayList<*>, private val activity: AddHiddenMediaActivity) : () -> Unit {
    override fun invoke() {
        val fake = VaultFragment.isFakeVaultMode
        val database = GalleryDatabase.getInstance(activity)
        for (path in paths) {
            // The fake vault shows its folders by the rows of their hidden media.
            setFileHidden(activity, path as String, true, if (!fake) null else { hidden: String ->
                val file = File(hidden)
                database.vaultMediaStore().insert(Medium(null, file.name, hidden, file.parent ?: "", file.lastModified(), file.lastModified(),
                    file.length(), if (PathUtils.isVideo(hidden)) Medium.TYPE_VIDEOS else Medium.TYPE_IMAGES))
            })
        }
        for (folder in paths.map { PathUtils.getParentPath(it as String) }.distinct()) {
            val directory = getDirectoryDao(activity).getByPath(folder) ?: getFolderDao(activity).getByPath(folder)
                ?: getSettingsDao(activity).getByPath(folder) ?: continue
            if (fake) database.fakeVaultDirectoryDao().insert(directory) else getHiddenDao(activity).insertItems(directory.toTrashItems())
        }
        activity.runOnUiThread {
            Toast.makeText(activity, "Media hide successfully.", Toast.LENGTH_SHORT).show()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
