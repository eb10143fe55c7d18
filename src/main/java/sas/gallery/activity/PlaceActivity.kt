package sas.gallery.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import app.folders.getDirectoryDao
import app.gallery.callbacks.BaseProgressActivity
import app.gallery.callbacks.MediaOpenListener
import app.gallery.callbacks.MediaSpanSizeLookup
import app.gallery.callbacks.PlaceCancelListener
import app.gallery.callbacks.PlaceCleanupAction
import app.gallery.callbacks.PlaceConfirmAction
import app.gallery.callbacks.PlaceItemsDeleteAction
import app.gallery.callbacks.PlaceExitListener
import app.gallery.callbacks.StorageSettingsClickListener
import app.gallery.media.MediaAdapter
import app.gallery.tasks.TaskRunnable
import app.helpers.TaskRunner
import com.advancehelper.views.MyGridLayoutManager
import com.advancehelper.views.MyRecyclerView
import com.google.android.gms.internal.ads.PathUtils
import models.MediaEntryItem
import sas.gallery.R
import sas.gallery.callbacks.TrashDao
import sas.gallery.models.Directory
import sas.gallery.models.FileDirItem
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import w2.FileOperations
import java.io.File
import java.util.Locale

/**
 * The places screen: the pictures of the gallery's folders whose EXIF holds a location, one section
 * per place (its coordinates to two decimals). LoadPlacesTask loads them behind a dialog whose Cancel
 * stops it; a tap opens the picture in the viewer.
 */
class PlaceActivity : BaseProgressActivity(), TrashDao {
    var isHidden = true
    @JvmField var isLoading = false
    @JvmField var openedSettings = false

    /** The places found, one entry each. */
    @JvmField
    var items: ArrayList<MediaEntryItem>? = ArrayList()

    @JvmField
    var loadTask: LoadPlacesTask? = null

    /** The folders the places were looked for in, with their media counts as found. */
    @JvmField
    var directories = ArrayList<Directory>()

    /** The grid's list: a header per place, then its pictures. */
    @JvmField
    var mediaItems = ArrayList<MediaItem>()
    private var loadingDialog: AlertDialog? = null

    /** A place and its pictures. */
    class Place(@JvmField val title: String, @JvmField val media: ArrayList<Medium>) : MediaEntryItem()

    /** Loads the places from the folders of the directories table. */
    inner class LoadPlacesTask : AsyncTask<String, Void, ArrayList<Place>>() {
        override fun doInBackground(vararg params: String): ArrayList<Place> {
            val found = LinkedHashMap<String, ArrayList<Medium>>()
            val folders = getDirectoryDao(this@PlaceActivity).getAll()
            for (directory in folders) {
                val files = File(directory.path).listFiles()?.filter { it.isFile && PathUtils.isMediaFile(it.path) } ?: continue
                directory.mediaCnt = files.size
                for (file in files) {
                    if (isCancelled) {
                        return ArrayList()
                    }
                    val latLong = if (PathUtils.isVideo(file.path)) null else try {
                        ExifInterface(file.path).latLong
                    } catch (e: Exception) {
                        null
                    }
                    if (latLong != null) {
                        val place = String.format(Locale.US, "%.2f, %.2f", latLong[0], latLong[1])
                        found.getOrPut(place) { ArrayList() }
                            .add(Medium(null, file.name, file.path, directory.path, file.lastModified(), 0L, file.length(), Medium.TYPE_IMAGES))
                    }
                }
            }
            directories = folders
            return found.mapTo(ArrayList()) { Place(it.key, it.value) }
        }

        public override fun onCancelled() {
            isLoading = false
        }

        override fun onPostExecute(places: ArrayList<Place>) {
            isLoading = false
            loadingDialog?.dismiss()
            items = ArrayList(places)
            mediaItems = ArrayList()
            for (place in places) {
                mediaItems.add(SectionHeader(place.title))
                mediaItems.addAll(place.media)
            }
            TaskRunner.runInBackground(PlaceCleanupAction(this@PlaceActivity))
            showPlaces()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favourite)
        isActive = true
        loadOrAsk()
    }

    override fun onResume() {
        super.onResume()
        if (openedSettings) {
            openedSettings = false
            loadOrAsk()
        }
    }

    /** Without storage access the dialog's OK opens the app's settings page and Cancel leaves. */
    private fun loadOrAsk() {
        if (isAllFilesAccessGranted()) {
            loadPlaces()
            return
        }
        AlertDialog.Builder(this, R.style.MyAlertDialogNew)
            .setTitle(R.string.label_permission_required)
            .setMessage(R.string.msg_storage_permission_denied)
            .setPositiveButton(R.string.ok, StorageSettingsClickListener(this, 0))
            .setNegativeButton(R.string.cancel, PlaceExitListener(this))
            .setCancelable(false)
            .show()
    }

    override fun setupViews() {
        findViewById<TextView>(R.id.tvTitle).setText(R.string.places)
        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
    }

    override fun setupListeners() {}

    override fun getActivity(): Activity = this

    /** Starts a new load behind the loading dialog. */
    fun loadPlaces() {
        isLoading = true
        loadingDialog = AlertDialog.Builder(this, R.style.MyAlertDialogNew)
            .setMessage(R.string.loading_places)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel, PlaceCancelListener(this))
            .show()
        runOnUiThread(TaskRunnable(this, 3))
    }

    private fun showPlaces() {
        val grid = findViewById<MyRecyclerView>(R.id.media_grid)
        findViewById<View>(R.id.media_empty_text_placeholder).visibility = if (mediaItems.isEmpty()) View.VISIBLE else View.GONE
        val adapter = MediaAdapter(this, mediaItems, this, "places", grid, findViewById(R.id.media_vertical_fastscroller), MediaOpenListener(this))
        grid.adapter = adapter
        (grid.layoutManager as MyGridLayoutManager).apply { spanSizeLookup = MediaSpanSizeLookup(adapter, this) }
    }

    override fun clearAll() = loadPlaces()

    override fun deleteItems(items: ArrayList<MediaItem>) {}

    /**
     * Deletes the chosen pictures: their rows go (PlaceItemsDeleteAction), a folder left empty goes
     * too (PlaceConfirmAction), and the places load again.
     */
    override fun insertItems(items: ArrayList<FileDirItem>) {
        FileOperations.deleteFiles(this, items) {
            TaskRunner.runInBackground(PlaceItemsDeleteAction(this, items))
            items.mapNotNull { File(it.path).parent }.distinct().forEach {
                TaskRunner.runInBackground(PlaceConfirmAction(FileDirItem(it, File(it).name, true), this))
            }
            loadPlaces()
        }
    }

    override fun onDestroy() {
        isActive = false
        super.onDestroy()
    }

    companion object {
        /** A places screen is open. */
        @JvmField
        var isActive = false
    }
}
