/*
 * Lets the user pick media from one folder and copy or move the selection into a destination
 * folder passed in the launching intent. Startup makes loading wait on storage access. Below
 * Android 11 that means runtime storage permissions, and from 11 on it means all-files access;
 * onActivityResult and onResume re-run the same check after the settings screen. loadMedia starts
 * a CancellableMediaTask whose callback path ends in filterMedia, which stores the kept items in
 * the shared companion list mediaList that updateGridSpacing later reads. The done button turns
 * selectedMedia into file items and hands them, with the copy-mode preference, to
 * requestPathAccess.
 */
package sas.gallery.activity

import app.gallery.callbacks.AddImageInNewFolderCallback
import app.gallery.callbacks.BaseProgressActivity
import app.gallery.callbacks.DeleteItemsCallback
import app.gallery.callbacks.FileItemFilter
import app.gallery.callbacks.MediaItemFactory
import app.gallery.callbacks.MediaItemsUpdateHandler
import app.gallery.callbacks.MediaListRunnable
import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.gallery.media.MediaAdapter
import app.loader.CancellableMediaTask
import com.google.android.gms.internal.ads.PathUtils
import com.google.gson.internal.ContextUtils
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import app.folders.getPrefs
import sas.gallery.callbacks.TrashDao
import kotlinx.android.synthetic.main.activity_add_image_in_new_folder_new.*
import s2.CopyMoveCallback
import sas.gallery.R
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import w2.FileOperations
import w2.StorageChecks
import sas.gallery.utilities.GridSpacingItemDecoration
import sas.gallery.models.FileDirItem as FileItem
import java.util.ArrayList

class AddImageInNewFolderNewActivity :
    BaseProgressActivity(),
    TrashDao {

    /**
     * Set just before the all-files access screen opens; onResume clears it and re-runs the access
     * check once per launch of that screen.
     */
    @JvmField var awaitingManageStorage = false
    /**
     * Read from the "ViewPager_Position" extra; filterMedia maps 0 to media type 1 and any other
     * value to type 2.
     */
    private var viewPagerPosition: Int = 0
    private var getImageIntent = false
    private var getVideoIntent = false
    private var getAnyIntent = false
    private var loadTask: CancellableMediaTask? = null
    /**
     * Folder to list, from the "directory" extra; empty when the extra is absent, and passed as-is
     * to CancellableMediaTask.
     */
    var directory: String = ""
    private val showAll = true
    private val filterKey = ""
    private val sortKey = ""
    private val searchQuery = ""

    private val storagePermissions = arrayOf(
        READ_EXTERNAL_STORAGE,
        WRITE_EXTERNAL_STORAGE
    )


    private var hideProgressHandler: Handler = Handler()
    private var showProgressHandler: Handler = Handler()

    /**
     * Items the user has chosen; onClick reads only each entry's path, and an empty list shows a
     * toast instead of starting a transfer.
     */
    val selectedMedia = ArrayList<Medium>()

    /**
     * Target folder for the copy or move, from the "FileDir" extra; onClick compares it with the
     * first selected item's parent folder.
     */
    private var destinationDir: String = ""


    /**
     * Section headers are left out of `mediaList`. Type 1 is kept
     * when `viewPagerPosition` is 0 and type 2 for any other value.
     */
    fun filterMedia(activity: AddImageInNewFolderNewActivity, list: ArrayList<MediaItem>) {
        // Writes the static mediaList, so every instance of this activity sees the same result;
        // the runnable is given the original list, not the filtered copy.
        mediaList = ArrayList(list.filter { it is Medium && it.type == (if (activity.viewPagerPosition == 0) 1 else 2) })
        activity.runOnUiThread(MediaListRunnable(activity, list))
    }

    companion object {
        /**
         * Shared by all instances: filterMedia replaces it and updateGridSpacing reads it, so it
         * holds whatever the most recent load produced.
         */
        @JvmField var mediaList = ArrayList<MediaItem>()
    }

    override fun setupViews() {
        // Both extras are asserted non-null, so launching without "FileDir" or "Album Name" throws
        // a NullPointerException here.
        destinationDir = intent.getStringExtra("FileDir")!!
        val albumName = intent.getStringExtra("Album Name")!!
        viewPagerPosition = intent.getIntExtra("ViewPager_Position", 0)

        val layoutParams: ViewGroup.LayoutParams =
            media_empty_text_placeholder!!.layoutParams
        val windowHeight: Int = ContextUtils.getRealScreenSize(activity).y
        val topOffset: Int = ContextUtils.getStatusBarHeight(activity)
        val bottomOffset: Int = ContextUtils.getNavigationBarHeight(activity)
        // The placeholder fills the screen minus both system bars, e.g. 2400 - (80 + 120) = 2200
        // px.
        layoutParams.height = windowHeight - (topOffset + bottomOffset)

        imgBack.setOnClickListener {
            finish()
        }
    }

    override fun setupToolbar() {
        val launchIntent = intent
        // These flags are passed to CancellableMediaTask in loadMedia, so they must be set before
        // the first load triggered below.
        getImageIntent = launchIntent.getBooleanExtra("get_image_intent", false)
        getVideoIntent = launchIntent.getBooleanExtra("get_video_intent", false)
        getAnyIntent = launchIntent.getBooleanExtra("get_any_intent", false)

        launchIntent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)


        try {
            // A missing extra falls back to an empty path; any exception raised here shows a toast
            // and closes the screen before the refresh listener is attached.
            directory = intent.getStringExtra("directory") ?: ""
            Log.d("tag ", "Path :: $directory")
        } catch (ex: Exception) {
            ContextUtils.showErrorToast(activity, ex)
            finish()
            return
        }


        media_refresh_layout!!.setOnRefreshListener {
            loadMedia()
        }

        getCurrentActivity()
        // From Android 11 on, passing the permission check still goes through
        // requestManageStorage, which loads only once all-files access is granted; otherwise
        // Dexter asks for read and write storage.
        if (hasStoragePermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requestManageStorage()
            } else {
                loadMedia()
            }
        } else {
            requestPermissions(storagePermissions)
        }

    }

    /**
     * Below Android 11 this does nothing; every call in this class sits behind an SDK check.
     */
    fun requestManageStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                loadMedia()
            } else {
                // Loading resumes in onActivityResult (code 200) once all-files access has been granted
                awaitingManageStorage = true
                startActivityForResult(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")), 200)
            }
        }
    }


    /**
     * Below Android 11, either read or write being granted counts as access. When neither is, the
     * check itself launches a system request for camera and both storage permissions with code 101
     * and returns false, and setupToolbar then starts its own Dexter request.
     */
    private fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return isExternalStorageAccessGranted()
        }
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                READ_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED){
            return true
        }else{
            val permissions = arrayOf(
                Manifest.permission.CAMERA,
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE
            )

            ActivityCompat.requestPermissions(this, permissions, 101)

        }

        return false
    }



    /**
     * Shows the progress overlay and disables pull-to-refresh. cancelTask is called on any running
     * task before a new one replaces it, so repeated calls leave a single task referenced.
     */
    fun loadMedia() {
        ll_progress!!.visibility = View.VISIBLE
        media_refresh_layout!!.isEnabled = false

        loadTask?.cancelTask()
        loadTask = CancellableMediaTask(applicationContext, directory, getImageIntent, getVideoIntent, showAll, 3, false, AddImageInNewFolderCallback(this))
        loadTask!!.execute()
    }

    /**
     * If all permissions are granted, this follows the same load path as setupToolbar. A permanent
     * denial shows a non-cancelable dialog whose two buttons both close the screen. Any other
     * denial asks again, so the prompt repeats until one of the first two outcomes.
     */
    private fun requestPermissions(listOfPermission: Array<String>) {
        Dexter.withContext(getCurrentActivity()).withPermissions(*listOfPermission).withListener(object :
            MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requestManageStorage()
                    } else {
                        loadMedia()
                    }

                } else if (report.isAnyPermissionPermanentlyDenied) {
                    val builder =
                        AlertDialog.Builder(activity, R.style.MyAlertDialogNew)
                    builder.setTitle("Permissions Required")
                    builder.setMessage("Please allow permission for storage")
                        .setPositiveButton("OK") { dialog, which ->
                            activity.finish()
                        }
                        .setNegativeButton("CANCEL") { dialog, which ->
                            activity.finish()
                        }.setCancelable(false)
                    builder.show()
                } else {
                    requestPermissions(storagePermissions)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // Continues straight to the system prompt without showing a rationale; the token
                // is assumed non-null.
                token!!.continuePermissionRequest()
            }
        }).check()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun setupListeners() {
        imgDone!!.setOnClickListener(this)
    }

    fun getMediaAdapter(): MediaAdapter? {
        // Safe cast: null when the grid has no adapter yet or holds another adapter type.
        return media_grid!!.adapter as? MediaAdapter
    }

    override fun clearAll() {
        // Clearing starts a fresh load rather than editing the current list.
        loadMedia()
    }

    override fun insertItems(items: ArrayList<FileItem>) {
        val updatedItems = ArrayList<FileItem>()
        items.forEach {
            // Only paths that are not excluded and pass `PathUtils.isMediaFile` are deleted. If none remain,
            // nothing is shown and nothing is deleted.
            val canAdd = !StorageChecks.isPathExcluded(activity, it.path) && PathUtils.isMediaFile(it.path)
            if (canAdd) updatedItems.add(it)
        }

        if (updatedItems.isEmpty()) {
            return
        }

        // The toast counts the filtered items, e.g. 5 given with 2 excluded produces the plural
        // string for 3.
        val itemCnt = updatedItems.size
        val deletingItems = resources.getQuantityString(R.plurals.deleting_items, itemCnt, itemCnt)
        Toast.makeText(activity, deletingItems, Toast.LENGTH_SHORT).show()

        // DeleteItemsCallback receives the same filtered list that is deleted.
        FileOperations.deleteFiles(this, updatedItems, DeleteItemsCallback(updatedItems, this))
    }

    override fun deleteItems(items: ArrayList<MediaItem>) {
        // Numbers each Medium by its place within its section, e.g. [header, A, B, header, C]
        // gives A=0, B=1, C=0; items before the first header also count from 0.
        var pos = 0
        items.forEach {
            (it as? Medium)?.apply {
                gridPosition = pos
                pos++
            }
            // Positions restart after every section header
            if (it is SectionHeader) {
                pos = 0
            }
        }

        // The cast assumes the first decoration is a GridSpacingItemDecoration; any other type
        // there throws ClassCastException.
        if (media_grid!!.itemDecorationCount > 0) {
            (media_grid!!.getItemDecorationAt(0) as GridSpacingItemDecoration).items = items
        }
    }

    fun updateGridSpacing(activity: AddImageInNewFolderNewActivity) {
        // Acts only when the stored view type is 1. The key is always "show_all" because showAll
        // is always true.
        val media = mediaList
        if (activity.getPrefs().getFolderViewType(
                if (activity.showAll) "show_all" else activity.directory
            ) == 1
        ) {
            val columnCnt = activity.getPrefs().getMediaColumnCnt()

            val spacing = activity.getPrefs().getThumbnailSpacing()


            // Section-aware spacing is used when the list starts with a header; an empty list
            // gives false.
            val useGridPosition = media.firstOrNull() is
                    SectionHeader

            var itemDecoration: GridSpacingItemDecoration? = null
            if (activity.media_grid!!.itemDecorationCount > 0) {
                itemDecoration = activity.media_grid!!.getItemDecorationAt(0) as GridSpacingItemDecoration
                // The existing decoration gets the current list even if it is kept below.
                itemDecoration.items = media
            }

            val newItemDecoration =
                GridSpacingItemDecoration(
                    columnCnt,
                    spacing,
                    activity.getPrefs().getUseSideSpacing(),
                    activity.getPrefs().getScrollHorizontally(),
                    media,
                    useGridPosition
                )
            // Replaced only when the string forms differ; with no existing decoration the left
            // side is "null", so the new one is added.
            if (itemDecoration.toString() != newItemDecoration.toString()) {
                if (itemDecoration != null) {
                    activity.media_grid!!.removeItemDecoration(itemDecoration)
                }
                activity.media_grid!!.addItemDecoration(newItemDecoration)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Return from the all-files settings screen repeats the setupToolbar access chain.
        // onResume also runs afterwards while awaitingManageStorage is set, and each loadMedia
        // call cancels the previous task.
        if (requestCode == 200) {
            getCurrentActivity()
            if (hasStoragePermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestManageStorage()
                } else {
                    loadMedia()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Hides the progress overlay after the default back handling, then applies a fade
        // transition.
        super.onBackPressed()
        if (ll_progress!!.visibility == View.VISIBLE) {
            ll_progress!!.visibility = View.GONE
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onClick(view: View) {
        super.onClick(view)

        if (view.id == R.id.imgDone) {
            if (selectedMedia.size.equals(0)) {
                Toast.makeText(activity, "Please select atleast one item", Toast.LENGTH_SHORT).show()
            } else {
                val paths = ArrayList<String>()
                selectedMedia.forEach {
                    paths.add(it.path)
                }
                // Paths become file items through MediaItemFactory and are kept only if
                // FileItemFilter accepts them; if none pass, the click does nothing further.
                val fileItems = paths.asSequence().map(MediaItemFactory(this)).filter(FileItemFilter.INSTANCE)
                val items = ArrayList<FileItem>()
                fileItems.toCollection(items)

                if (items.isNotEmpty()) {
                    // The source folder is taken from the first item alone.
                    val sourceFolder = items[0].getParentPath()
                    val destinationFolder = destinationDir
                    // Copy versus move is read from preferences at click time.
                    val isCopy = getPrefs().isCopyMode
                    val callback = MediaItemsUpdateHandler(items, this)
                    if (sourceFolder == destinationFolder) {
                        ContextUtils.toast(this, R.string.source_and_destination_same, Toast.LENGTH_SHORT)
                    } else {
                        if (!StorageChecks.isValidDestination(this, destinationFolder, null)) {
                            ContextUtils.toast(this, R.string.invalid_destination, Toast.LENGTH_SHORT)
                        } else {
                            // Progress shows before access to the destination is requested;
                            // CopyMoveCallback carries the items, target folder and mode on to the
                            // transfer.
                            ll_progress!!.visibility = View.VISIBLE
                            requestPathAccess(destinationFolder, CopyMoveCallback(this, callback, items, destinationFolder, isCopy))
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_image_in_new_folder_new)
    }

    override fun onResume() {
        super.onResume()
        // Cleared before checking, so this block runs once per settings launch. If access is still
        // missing on Android 11+, requestManageStorage sets the flag and opens settings again.
        if (awaitingManageStorage) {
            awaitingManageStorage = false
            getCurrentActivity()
            if (hasStoragePermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestManageStorage()
                } else {
                    loadMedia()
                }
            }
        }
    }

}
