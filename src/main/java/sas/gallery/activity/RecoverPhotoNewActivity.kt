package sas.gallery.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import app.folders.getPrefs
import app.gallery.callbacks.BaseProgressActivity
import app.gallery.callbacks.CancelClickListener
import app.gallery.callbacks.ConfirmDialogListener
import app.gallery.callbacks.DismissDialogListener
import app.gallery.callbacks.DeleteConfirmClickListener
import app.gallery.callbacks.RecoverHorizontalScrollerUpdater
import app.gallery.callbacks.RecoverItemClickHandler
import app.gallery.callbacks.RecoverSpanSizeLookup2
import app.gallery.callbacks.RecoverVerticalScrollerUpdater
import app.gallery.callbacks.StorageSettingsClickListener
import app.gallery.media.RecoverPhotoAdapter
import app.loader.RecoverMediaTask
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyGridLayoutManager
import com.advancehelper.views.MyRecyclerView
import sas.gallery.R
import sas.gallery.callbacks.TrashDao
import sas.gallery.models.MediaItem

/**
 * The first recovery screen: the photos of the storage in sections by folder. Opening a folder's
 * header or one of its photos shows RecoverPhotoDateWiseActivity for that folder.
 */
class RecoverPhotoNewActivity : BaseProgressActivity(), TrashDao {
    companion object {
        /** The list shown; RecoverItemClickHandler reads the entry opened from it. */
        @JvmField var mediaItems = ArrayList<MediaItem>()
        @JvmField var recoveredMedia = ArrayList<MediaItem>()
    }

    /** Set while the app's settings page is open to grant the storage access. */
    @JvmField var openedSettings = false

    // The date and time formats of the fast scroller's bubble: the defaults.
    @JvmField val dateFormat = ""
    @JvmField val timeFormat = ""

    private var scanTask: RecoverMediaTask? = null

    override fun getActivity(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_photo_new)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A running scan hands its result to no destroyed screen.
        scanTask?.cancel(true)
    }

    override fun setupViews() {
        if (isAllFilesAccessGranted()) {
            startScan()
        } else {
            AlertDialog.Builder(this, R.style.MyAlertDialogNew)
                .setTitle("Permissions Required")
                .setMessage("Please allow permission for storage")
                .setPositiveButton("OK", ConfirmDialogListener(this, 0))
                .setNegativeButton("CANCEL", StorageSettingsClickListener(this, 1))
                .setCancelable(false)
                .show()
        }
    }

    override fun setupListeners() {
        findCachedView(R.id.imgBack)!!.setOnClickListener(DeleteConfirmClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        if (openedSettings) {
            openedSettings = false
            setupViews()
        }
    }

    private fun startScan() {
        scanTask?.cancel(true)
        scanTask = RecoverMediaTask(applicationContext, "", true, false) { media: ArrayList<MediaItem> ->
            showMedia(media)
        }
        scanTask?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private fun showMedia(media: ArrayList<MediaItem>) {
        mediaItems = media
        recoveredMedia = media
        val grid = findCachedView(R.id.media_grid) as MyRecyclerView
        findCachedView(R.id.media_empty_text_placeholder)!!.visibility = if (media.isEmpty()) View.VISIBLE else View.GONE
        val adapter = RecoverPhotoAdapter(this, media, this, "", grid, false, RecoverItemClickHandler(this))
        grid.adapter = adapter
        (grid.layoutManager as MyGridLayoutManager).apply {
            setSpanCount(getPrefs().getMediaColumnCnt())
            spanSizeLookup = RecoverSpanSizeLookup2(adapter, this)
        }
        val sorting = getPrefs().getFolderSorting("show_all")
        val horizontal = getPrefs().getScrollHorizontally()
        val scroller = findCachedView(if (horizontal) R.id.media_horizontal_fastscroller else R.id.media_vertical_fastscroller) as FastScroller
        scroller.setHorizontal(horizontal)
        scroller.setViews(grid, null, if (horizontal) RecoverHorizontalScrollerUpdater(this, sorting) else RecoverVerticalScrollerUpdater(this, sorting))
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    /** Back while the scan runs asks first: Yes stops the scan and leaves the screen, No (DismissDialogListener) stays. */
    override fun onBackPressed() {
        if (scanTask?.status != AsyncTask.Status.RUNNING) {
            super.onBackPressed()
            return
        }
        AlertDialog.Builder(this, R.style.MyAlertDialogNew)
            .setTitle("Exit Scanning")
            .setMessage("Do you want to stop scanning?")
            .setPositiveButton("Yes") { dialog, which -> scanTask?.run { repository.cancelled = true; cancel(true) }; CancelClickListener(this).onClick(dialog, which) }
            .setNegativeButton("No", DismissDialogListener())
            .show()
    }

    override fun clearAll() {}

    override fun deleteItems(items: ArrayList<MediaItem>) {}
}
