/*
 * Shows the recoverable photos of one folder, named by the "path" extra, and scans storage for
 * them once the app holds storage access. setupViews reads the path and filters the cached
 * scannedMedia into recoveredMedia and allPhotos, then posts a DeferredUiTask to the UI thread.
 * setupToolbar checks the runtime permissions and, on Android R and later, all-files access, after
 * which startScan runs a RecoverMediaTask that reports to a RecoverDateWiseListStarter. The media
 * lists live in the companion, so the callbacks share them and they outlive any one instance of
 * the activity.
 */
package sas.gallery.activity

import app.clicks.ExitClickListener
import app.clicks.RecoverClickListener
import app.clicks.SelectAllClickListener
import app.folders.getPrefs
import app.gallery.callbacks.BaseProgressActivity
import app.gallery.callbacks.CancelClickListener
import app.gallery.callbacks.DeferredUiTask
import app.gallery.callbacks.NoClickListener
import app.gallery.callbacks.OpenSettingsClickListener
import app.gallery.callbacks.RecoverDateWiseListStarter
import app.gallery.media.RecoverPhotoAdapter
import app.loader.RecoverMediaTask
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.applovin.exoplayer2.a.p0_2
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.internal.ContextUtils
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import drawables.DrawableUtils
import sas.gallery.models.FileDirItem
import html.HtmlUtils
import kotlinx.android.synthetic.main.activity_recover_photo_date_wise.*
import listeners.DeselectAllClickListener
import listeners.StopScanClickListener
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import sas.gallery.R
import sas.gallery.callbacks.TrashDao
import sas.gallery.utilities.GridSpacingItemDecoration

class RecoverPhotoDateWiseActivity : BaseProgressActivity(), TrashDao {
    /**
     * The one scan in flight; startScan cancels it before replacing it, and onDestroy cancels it.
     */
    var scanTask: RecoverMediaTask? = null

    /**
     * Runtime permissions requested through Dexter; after a grant, Android R and later still need
     * all-files access.
     */
    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Folder whose items filterMedia keeps; a missing extra leaves it empty, so only items with an
     * empty parent path would pass.
     */
    var sourcePath = ""
    /**
     * These three are handed to RecoverMediaTask; since showAllFolders is true, updateGridSpacing
     * always reads the view type stored under "show_all" and never uses folderFilter.
     */
    val folderFilter = ""
    val showAllFolders = true
    val includeHidden = true
    // The date and time formats of the fast scroller's bubble: the defaults.
    @JvmField val dateFormat = ""
    @JvmField val timeFormat = ""

    init {
        // Handlers created on the main looper and not kept
        Handler()
        Handler()
    }

    /** The filter that stops list updates: empty. */
    val searchText = ""

    companion object {
        /**
         * The filtered list shown for sourcePath; filterMedia replaces it with a new list rather
         * than editing it, and updateGridSpacing reads it.
         */
        @JvmField var recoveredMedia = ArrayList<MediaItem>()
        /**
         * Everything the last scan found across all folders; startScan skips scanning while it
         * holds any item, and refreshPhotos empties it.
         */
        @JvmField var scannedMedia = ArrayList<MediaItem>()

        /** The photos of the folder shown (recoveredMedia without its date headers). */
        @JvmField var allPhotos = ArrayList<Medium>()

        /** Read, but not used, by RecoverMediaTask. */
        @JvmField var mediaItems = ArrayList<MediaItem>()

        /**
         * Rebuilds the grid spacing decoration from the current preferences, only in grid view.
         * The decoration at index 0 first receives the new list, then a fresh one is built. When
         * there is no old decoration, its string form "null" never equals the new one, so the new
         * decoration is added. When both print alike, the old one stays with its updated items.
         */
        fun updateGridSpacing(activity: RecoverPhotoDateWiseActivity) {
            val media = recoveredMedia
            // 1 is the grid view type
            if (activity.getPrefs().getFolderViewType(if (activity.showAllFolders) "show_all" else activity.folderFilter) == 1) {
                val spanCount = activity.getPrefs().getMediaColumnCnt()
                var spacing = activity.getPrefs().getThumbnailSpacing()
                // A trailing SectionHeader turns on the decoration's grid positions.
                val useGridPosition = media.lastOrNull() is SectionHeader

                // Assumes that any decoration at index 0 is a GridSpacingItemDecoration; any other
                // type makes the cast throw.
                val itemDecoration = if (activity.media_grid.itemDecorationCount > 0) {
                    activity.media_grid.getItemDecorationAt(0) as GridSpacingItemDecoration
                } else null
                itemDecoration?.items = media

                val newItemDecoration = GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    activity.getPrefs().getScrollHorizontally(),
                    activity.getPrefs().getUseSideSpacing(),
                    media,
                    useGridPosition
                )

                // Replace the decoration only when its settings changed
                if ("$itemDecoration" != newItemDecoration.toString()) {
                    if (itemDecoration != null) {
                        activity.media_grid.removeItemDecoration(itemDecoration)
                    }
                    activity.media_grid.addItemDecoration(newItemDecoration)
                }
            }
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun setupViews() {
        try {
            // orEmpty turns a missing extra into an empty path; an exception is printed and leaves
            // sourcePath as it was.
            sourcePath = intent.getStringExtra("path").orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        updateMediaRecyclerViewHeight()

        imgBack.setOnClickListener(ExitClickListener(this, 2))

        // Works from whatever an earlier scan left in scannedMedia, which may be nothing on a
        // first visit.
        filterMedia(scannedMedia)
    }

    private fun updateMediaRecyclerViewHeight() {
        // Sizes the empty-text placeholder to the usable screen height: a 2400 px screen with an
        // 80 px status bar and a 120 px navigation bar gives 2200 px.
        val mediaEmptyTextPlaceholderParam = media_empty_text_placeholder.layoutParams
        mediaEmptyTextPlaceholderParam.height = ContextUtils.getRealScreenSize(this).y -
                (ContextUtils.getStatusBarHeight(this) + ContextUtils.getNavigationBarHeight(
                    this
                ))
    }

    override fun setupToolbar() {
        // Clearing the scroll flags keeps the toolbar from scrolling away with the grid.
        resetAppBarScrolling()
        media_refresh_layout.setOnRefreshListener(p0_2(this))
        getContext()

        // On Android R and later, a true result leads to requestAllFilesAccess, which scans at
        // once if access is already held; before R it scans directly. Without permission, Dexter
        // asks for the runtime permissions.
        if (hasStoragePermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requestAllFilesAccess()
            } else {
                startScan()
            }
        } else {
            requestPermissions(storagePermissions)
        }

        // The recover button is enabled and tinted white only while the adapter has selected
        // paths, and the title then counts the selected items, for example "3 item selected" for
        // three. With no selection the button is greyed and the title reads "Recover Photos".
        // Nothing here changes while the grid has no RecoverPhotoAdapter.
        if (getGridAdapter() != null) {
            imgRecover.isEnabled = getGridAdapter()!!.getSelectedPaths().isNotEmpty()
            if (!imgRecover.isEnabled) {
                imgRecover.colorFilter =
                    PorterDuffColorFilter(
                        resources.getColor(R.color.unSelectedNavOptColor),
                        PorterDuff.Mode.SRC_IN
                    )

                tvTitle.text = "Recover Photos"
            } else {
                imgRecover.colorFilter =
                    PorterDuffColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

                tvTitle.text = "${getGridAdapter()!!.getSelectedItems().size} item selected"
            }

        }

        imgSelectAll.setOnClickListener(SelectAllClickListener(this, 1))
        imgDeSelectAll.setOnClickListener(DeselectAllClickListener(this, 2))
        imgRecover.setOnClickListener(RecoverClickListener(this, 1))
    }

    /**
     * Set just before the all-files settings screen opens, so onResume knows to check access again
     * when the user returns.
     */
    var awaitingAllFilesAccess = false

    /**
     * Scans at once when the app already manages external storage; otherwise it opens the per-app
     * settings page for all-files access and leaves the scan to onResume.
     */
    fun requestAllFilesAccess() {
        if (Environment.isExternalStorageManager()) {
            startScan()
            return
        }

        awaitingAllFilesAccess = true

        val uri = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
        startActivityForResult(intent, 2296)
    }

    /**
     * On Android R and later only all-files access counts. Before R, true is returned unless both
     * storage permissions are missing. In that case it also issues its own request, which includes
     * the camera, with code 101, and returns false.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isAllFilesAccessGranted()
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                101
            )
            false
        } else {
            true
        }
    }

    fun resetAppBarScrolling() {
        (toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        appBarLayout.requestLayout()
    }

    /**
     * Does nothing while scannedMedia holds items. Otherwise it shows the progress animation,
     * marks the old task's repository cancelled and cancels that task, then starts a new one.
     */
    fun startScan() {
        if (scannedMedia.size == 0) {
            lottieProgressbar.visibility = View.VISIBLE
            resetAppBarScrolling()
            scanTask?.repository?.cancelled = true

            scanTask?.cancel(true)
            scanTask = RecoverMediaTask(
                applicationContext,
                folderFilter,
                showAllFolders,
                includeHidden,
                RecoverDateWiseListStarter(this)
            )

            // THREAD_POOL_EXECUTOR lets the scan run in parallel instead of queuing behind other
            // AsyncTasks on the default serial executor.
            scanTask?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

    }

    /**
     * Asks through Dexter for the given permissions. A full grant continues as setupToolbar does.
     * A permanent denial shows a non-cancelable dialog that offers the settings screen or cancel.
     * Any other denial asks again, so the prompt repeats until the user grants or denies for good.
     */
    fun requestPermissions(storagePermissions: Array<String>) {
        Dexter.withContext(getContext())
            .withPermissions(*storagePermissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        //Determine if we have special access or not:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            requestAllFilesAccess()
                        } else {
                            startScan()
                        }
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        val activity = this@RecoverPhotoDateWiseActivity
                        val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
                        builder.setTitle("Permissions Required")
                            .setMessage("Please allow permission for storage")
                            .setPositiveButton("OK", OpenSettingsClickListener(activity, 0))
                            .setNegativeButton("CANCEL", CancelClickListener(activity))
                            .setCancelable(false)
                        builder.show()
                    } else {
                        requestPermissions(this@RecoverPhotoDateWiseActivity.storagePermissions)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: MutableList<PermissionRequest>?,
                    permissionToken: PermissionToken?
                ) {
                    // Continues the request without showing a rationale first.
                    permissionToken!!.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Keeps only Medium entries whose folder and SectionHeader entries whose path equals
     * sourcePath; any other item type is dropped.
     */
    fun filterMedia(media: ArrayList<MediaItem>) {
        // For sourcePath "/DCIM/Camera", a Medium with that parentPath and a SectionHeader with
        // that path are kept, while items of other folders and any other MediaItem subtype are
        // dropped.
        var filteredMedia = ArrayList<MediaItem>()

        media.filter {
            when (it) {
                is Medium -> it.parentPath == sourcePath
                is SectionHeader -> it.path == sourcePath
                else -> false
            }

        }.apply {
            filteredMedia.addAll(this)
        }

        recoveredMedia = filteredMedia
        // allPhotos holds only the photos, without the headers, in the same order.
        allPhotos = ArrayList(filteredMedia.filterIsInstance<Medium>())
        // The DeferredUiTask receives the unfiltered list passed in, not filteredMedia.
        runOnUiThread(DeferredUiTask(this, media))
    }

    /**
     * The TrashDao operations do nothing in this activity.
     */
    override fun clearAll() {}

    override fun insertItems(items: ArrayList<FileDirItem>) {}

    override fun deleteItems(items: ArrayList<MediaItem>) {}

    override fun setupListeners() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 triggers a recheck; after a grant, the same branch as in
        // setupToolbar runs.
        if (requestCode == 200) {
            getContext()
            if (hasStoragePermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestAllFilesAccess()
                } else {
                    startScan()
                }
            }

        }
    }

    fun getGridAdapter(): RecoverPhotoAdapter? {
        // Returns null when the grid has no adapter or has one of another type.
        return media_grid.adapter as? RecoverPhotoAdapter
    }

    fun getAdapter() = getGridAdapter()

    /** Pull to refresh: forgets the last scan and scans again. */
    fun refreshPhotos() {
        // A new empty list lets the emptiness check in startScan pass, so a scan always starts.
        scannedMedia = ArrayList()
        startScan()
    }

    // The view lookups of the callbacks, under their several names.
    fun cachedView(id: Int): View? = findViewById(id)
    fun findViewCached(id: Int): View? = findViewById(id)
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onBackPressed() {
        // While the progress layout is showing, back asks whether to stop the scan instead of
        // leaving; Yes goes to StopScanClickListener.
        if (ll_progress.visibility == View.VISIBLE) {
            val alertDialog = AlertDialog.Builder(this, R.style.MyAlertDialogNew)
                .setTitle(HtmlUtils.fromHtml("<font color='#0a82f3'>Exit Scanning</font>"))
                .setMessage("Do you want to stop scanning?")
                .setPositiveButton(HtmlUtils.fromHtml("<b>Yes<b>"), StopScanClickListener(this, 1))
                .setNegativeButton(HtmlUtils.fromHtml("<b>No<b>"), NoClickListener())
                .create()
            alertDialog.show()
            // The dialog's buttons exist only once it is shown, so tinting the background and
            // colouring the buttons must follow show().
            val drawable = DrawableUtils.getTintedDrawable(
                resources,
                R.drawable.dialog_bg,
                ContextUtils.getConfig(this).getBackgroundColor()
            )
            alertDialog.window?.setBackgroundDrawable(drawable)
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.color_primary))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.color_primary))
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(resources.getColor(R.color.color_primary))
        } else {

            super.onBackPressed()
            if (ll_progress.visibility == View.VISIBLE) {
                ll_progress.visibility = View.GONE
            }
            // Closes with a fade in place of the default transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_photo_date_wise)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A running scan hands its result to no destroyed screen.
        scanTask?.cancel(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs once per return from the settings screen. The flag is cleared before the check, so
        // if access is still missing the settings screen is not reopened automatically.
        if (awaitingAllFilesAccess) {
            awaitingAllFilesAccess = false
            getContext()

            if (hasStoragePermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestAllFilesAccess()
                } else {
                    startScan()
                }
            }
        }
    }

}
