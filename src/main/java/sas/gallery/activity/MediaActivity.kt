/*
 * Shows the media of one folder (or a special source such as favorites or the recycle bin) in a
 * RecyclerView grid or list, with search, sorting, grid sizing and bulk share, hide and delete
 * actions. Control runs onCreate, then onResume, which passes folder protection and the storage
 * permission check before checkStorageAndLoad calls loadMedia. loadMedia starts a cancellable
 * background scan whose result comes back through setupAdapter, which stores it in the shared
 * companion list and updates the UI. Layout, item decoration and the fast scroller are all derived
 * from preferences keyed by the current path, so each must be recomputed after a reload or a
 * grid-size change.
 */
package sas.gallery.activity

import app.gallery.media.MediaAdapter
import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.gallery.callbacks.BaseProgressActivity
import callbacks.ClearSearchTask
import callbacks.DeleteCallback
import app.gallery.callbacks.MediaListTaskStarter
import callbacks.MediaListUpdate
import app.gallery.callbacks.MediaSearchWatcher
import app.gallery.callbacks.MediaSpanSizeLookup
import callbacks.PostLoadTask
import com.advancehelper.views.MyGridLayoutManager
import com.google.android.gms.internal.ads.PathUtils
import com.google.gson.internal.PathAndDrawableUtils
import com.google.gson.internal.ContextUtils
import app.dialogs.GridSizeDialog
import app.dialogs.SortByDialog
import extensions.deleteEmptyDirectory
import extensions.getDirName
import app.folders.getPrefs
import sas.gallery.models.FileDirItem
import app.gallery.directories.VaultFragment
import kotlinx.android.synthetic.main.activity_media.*
import sas.gallery.callbacks.TrashDao
import app.loader.CancellableMediaTask
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import sas.gallery.R
import sas.gallery.utilities.GridSpacingItemDecoration
import app.helpers.TaskRunner
import utils.DialogUtils
import utils.FileUtils
import utils.ViewHelper
import java.io.File

class MediaActivity : BaseProgressActivity(), PopupMenu.OnMenuItemClickListener, TrashDao
{

    companion object
    {
        // Held in the companion, so it is one list shared by every MediaActivity instance rather
        // than per screen; onCreate resets it and setupAdapter replaces it.
        @JvmField
        var mediaList = ArrayList<MediaItem>()
        @JvmField
        var hiddenFilterActive: Boolean = false

        /** Files of a folder were shown again (unhidden). */
        @JvmField
        var mediaChanged: Boolean = false

        // Entry point for finished scans: it swaps in the new list, hands MediaListUpdate to the
        // UI thread, and starts PostLoadTask on a background thread.
        @JvmStatic
        fun setupAdapter(activity: MediaActivity, media: ArrayList<MediaItem>) {
            mediaList = media
            Log.d("TAG", "setupAdapter: " + mediaList.size)
            activity.runOnUiThread(MediaListUpdate(activity, media))
            TaskRunner.runInBackground(PostLoadTask(activity))
        }
    }

    private val fileName = ""
    @JvmField val timeFormat = ""
    var path = ""
    var selectionMode: Boolean = true
    var getImageIntent: Boolean = false
    var getVideoIntent: Boolean = false
    var getAnyIntent: Boolean = false
    @JvmField val dateFormat: String = ""
    // Holds the only running scan, so loadMedia can cancel it before starting another one and
    // onPause can stop it.
    var scanTask: CancellableMediaTask? = null
    var isVideo: Boolean = false
    // Makes sure the progress overlay is shown only for the first load, not for reloads after
    // sorting, refreshing or clearing.
    private var firstLoad = true
    private val updateMediaList = Handler()
    var showOnlyHidden = false

    private val updateHandler = Handler()


    override fun getSomeClass(): Activity {
        return this
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returning true below marks every click as consumed, including ids this when does not
        // match.
        when(item!!.itemId){
            R.id.menuSortBy -> {
                SortByDialog(this, false) {
                    // Detaching the adapter first means the grid is empty until the reload
                    // finishes and a fresh adapter is set.
                    media_grid.adapter = null
                    loadMedia()
                }
            }
            R.id.menuGridSize -> {
                GridSizeDialog(this, false) {
                    // A new column count changes the layout, the spacing decoration and the
                    // fast-scroller content size, so all of them are recomputed here before the
                    // visible range is rebound.
                    updateGridLayout()
                    updateItemDecoration(mediaList)
                    invalidateOptionsMenu()
                    getMediaAdapter()?.apply {
                        notifyItemRangeChanged(0, media.size)
                        setupFastScroller(media)
                    }
                }
            }
        }
        return true
    }


    fun loadMedia() {
        if (firstLoad) {
            firstLoad = false
            ll_progress.visibility = View.VISIBLE
        }
        // Cancels any scan that is still running so that only the newest request can deliver a
        // list.
        scanTask?.cancelTask()
        if (showOnlyHidden) {
            val hiddenDir = File(path).path
            // Drops hidden-only mode when the parent of the current folder is itself a no-media
            // folder, so the scan then covers all items.
            if (PathUtils.containsNoMedia(PathUtils.getParentPath(hiddenDir))) {
                showOnlyHidden = false
            }
        }

        scanTask = CancellableMediaTask(applicationContext, path, getImageIntent, getVideoIntent, false, 1, showOnlyHidden, MediaListTaskStarter(this))
        // The thread-pool executor lets this scan run alongside other AsyncTasks instead of
        // queuing behind them on the serial default executor.
        scanTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

    }

    // removes the current folder in the background when it no longer contains any files
    fun deleteFolderIfEmpty() {
        if (getPrefs().deleteEmptyFolders) {
            val fileDirItem = FileDirItem(path, PathUtils.getFilenameFromPath(path), true)
            // Folders listed as kept-when-empty are left alone, and the file count runs off the UI
            // thread because it touches the file system.
            if (!PathAndDrawableUtils.isKeptWhenEmpty(fileDirItem.path) && fileDirItem.isDirectory) {
                TaskRunner.runInBackground {
                    if (fileDirItem.getFileCount(this, true) == 0) {
                        deleteEmptyDirectory(fileDirItem, true)
                    }
                }
            }
        }
    }


    override fun setupToolbar() {
        getImageIntent = intent.getBooleanExtra("get_image_intent", false)
        getVideoIntent = intent.getBooleanExtra("get_video_intent", false)
        getAnyIntent = intent.getBooleanExtra("get_any_intent", false)
        val allowPickingMultiple = intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        // Opening in hidden-only mode also sets the shared vault flag on VaultFragment.
        showOnlyHidden = intent.getBooleanExtra("show_only_hidden", false)
        if (showOnlyHidden) {
            VaultFragment.vaultUnlocked = true
        }
        try {
            // A missing directory extra becomes an empty path; an exception while reading it shows
            // an error toast and closes the screen before any other setup runs.
            path = intent.getStringExtra("directory") ?: ""
        } catch (e: Exception) {
            ContextUtils.showErrorToast(this, e)
            finish()
            return
        }
        try{
            isVideo = intent.getBooleanExtra("isVideo", false)
        } catch (e: Exception){
            isVideo = false
            e.printStackTrace()
        }

        // Pull to refresh restarts this activity with the same intent and no transition animation,
        // so the whole load sequence runs again.
        media_refresh_layout.setOnRefreshListener { finish(); overridePendingTransition(0, 0); startActivity(intent) }
        // Uses the last path segment as the title, e.g. "/storage/emulated/0/DCIM/Camera" becomes
        // "Camera".
        tvTitle.text = path.split("/")[path.split("/").size - 1]
        if(isVideo) etSearch.hint = "Search video by name...." else etSearch.hint = "Search photo by name...."
    }


    override fun setupViews() {

    }

    override fun setupListeners() {
        // All of these views route their clicks to onClick.
        imgSearch.setOnClickListener(this)
        imgBack.setOnClickListener(this)
        imgClose.setOnClickListener(this)
        imgOptions.setOnClickListener(this)
        llHideOpt.setOnClickListener(this)
        llShareOpt.setOnClickListener(this)
        etSearch.addTextChangedListener(MediaSearchWatcher(this))
    }

    fun updateGridLayout() {
        // View type 1 is a grid: no vertical margins, the preferred orientation and column count,
        // and a span lookup built from the adapter present at this moment.
        if (getPrefs().getFolderViewType(path) == 1) {
            (media_grid.layoutManager as MyGridLayoutManager).apply {
                (media_grid.layoutParams as RelativeLayout.LayoutParams).apply {
                    topMargin = 0
                    bottomMargin = 0
                }

                if (getPrefs().scrollHorizontally) {
                    orientation = RecyclerView.HORIZONTAL
                } else {
                    orientation = RecyclerView.VERTICAL
                }

                spanCount = getPrefs().mediaColumnCnt
                spanSizeLookup = MediaSpanSizeLookup(getMediaAdapter(), this)
            }
        } else {
            (media_grid.layoutManager as MyGridLayoutManager).apply {
                (media_grid.layoutParams as RelativeLayout.LayoutParams).apply {
                    val smallMargin = resources.getDimension(R.dimen.small_margin).toInt()
                    topMargin = smallMargin
                    bottomMargin = smallMargin
                }
                orientation = RecyclerView.VERTICAL
                spanCount = 1
            }
        }
    }

    fun updateItemDecoration(items: ArrayList<MediaItem>) {
        if (getPrefs().getFolderViewType(path) == 1) {
            val spacing = getPrefs().thumbnailSpacing
            val media = items
            // Headers are assumed to be present when the list starts with a SectionHeader.
            val showDateTakenHeading: Boolean = (media.firstOrNull() is SectionHeader)
            val decorationCnt = media_grid.itemDecorationCount
            var oldItemDecoration: GridSpacingItemDecoration? = null
            if (decorationCnt > 0) {
                oldItemDecoration = media_grid.getItemDecorationAt(0) as GridSpacingItemDecoration
                // The existing decoration gets the new items even if it is kept, so its spacing
                // matches the new list.
                oldItemDecoration.items = items
            }

            val newItemDecoration = GridSpacingItemDecoration(
                getPrefs().mediaColumnCnt,
                spacing,
                getPrefs().scrollHorizontally,
                getPrefs().useSideSpacing,
                media,
                showDateTakenHeading
            )
            // Decorations are compared by their string form; when there was no decoration, "null"
            // never matches, so the new one is always added.
            if (oldItemDecoration.toString() != newItemDecoration.toString()) {
                if (decorationCnt > 0) {
                    media_grid.removeItemDecoration(oldItemDecoration!!)
                }
                media_grid.addItemDecoration(newItemDecoration)
            }
        }
    }


    override fun deleteItems(media: ArrayList<MediaItem>) {
        // add indexes, counting again after every section header
        var index = 0
        // For [header, A, B, header, C], A and B get positions 0 and 1 and C gets 0.
        media.forEach {
            if (it is Medium) {
                it.gridPosition = index++
            } else if (it is SectionHeader) {
                index = 0
            }
        }
        // The spacing decoration is given the renumbered list so it lays items out by their new
        // positions.
        if (media_grid.itemDecorationCount > 0) {
            val oldItemDecoration = media_grid.getItemDecorationAt(0) as GridSpacingItemDecoration
            oldItemDecoration.items = media
        }
    }

    override fun tryDeleteFiles(fileDirItems: ArrayList<FileDirItem>) {
        // only items passing both path checks are handed on for removal
        val filtered = fileDirItems.filterTo(ArrayList<FileDirItem>()) {
            !FileUtils.isProtectedPath(this, it.path) && PathUtils.isMediaFile(it.path)
        }
        // When no item passes the checks, no removal dialog is opened.
        if (filtered.isEmpty()) {
            return
        }
        DialogUtils.removeFiles(this, filtered, DeleteCallback(filtered, this))
    }

    fun toggleBottomOptions(show: Boolean) {
        if (show) {
            // The keyboard is closed first so it does not cover the bottom bar.
            if (etSearch.visibility == View.VISIBLE) {
                DialogUtils.hideKeyboard(etSearch, this)
            }
            llBottomOption.visibility = View.VISIBLE
        } else {
            // Hiding also hides imgOptionMenu, but showing never makes it visible again.
            imgOptionMenu.visibility = View.GONE
            llBottomOption.visibility = View.GONE
        }
    }

    fun checkStorageAndLoad() {
        // From API 30 access is checked at once; without it only the permission dialog appears and
        // nothing loads until the next resume.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!hasStoragePermission()) {
                showPermissionDialog()
            } else {
                // The special path values map to localized titles; any other path uses its
                // directory name.
                val sourceText = when {
                    path == "favorites" -> {
                        getString(R.string.favorites)
                    }
                    path == "recycle_bin" -> {
                        getString(R.string.recycle_bin)
                    }
                    path == getPrefs().getUsb() -> {
                        getString(R.string.usb)
                    }
                    else -> {
                        getDirName(path)
                    }
                }
                DialogUtils.updateTitle(this, sourceText)
                // The scan starts before the layout is set, and both run on this thread, so
                // updateGridLayout is done before any scan result is posted back.
                loadMedia()
                updateGridLayout()
            }
        } else {
            // Below API 30 the runtime permission is requested; a refusal shows a toast and closes
            // the screen.
            requestStoragePermission { isGranted ->
                if (isGranted) {
                    val sourceText = when {
                        path == "favorites" -> {
                            getString(R.string.favorites)
                        }
                        path == "recycle_bin" -> {
                            getString(R.string.recycle_bin)
                        }
                        path == getPrefs().getUsb() -> {
                            getString(R.string.usb)
                        }
                        else -> {
                            getDirName(path)
                        }
                    }
                    DialogUtils.updateTitle(this, sourceText)
                    loadMedia()
                    updateGridLayout()
                } else {
                    ContextUtils.toast(this, R.string.no_storage_permissions, android.widget.Toast.LENGTH_SHORT)
                    finish()
                }
            }
        }
    }


    override fun onBackPressed() {
        // The progress overlay is hidden after the superclass handles back, and finish is called
        // with a fade animation in either case.
        super.onBackPressed()
        if(ll_progress.visibility == View.VISIBLE){
            ll_progress.visibility = View.GONE
        }

        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id) {
            R.id.imgBack -> onBackPressed()
            R.id.imgSearch -> {
                etSearch.visibility = View.VISIBLE
                imgClose.visibility = View.VISIBLE
                tvTitle.visibility = View.GONE
                imgSearch.visibility = View.GONE
                imgOptions.visibility = View.GONE
                DialogUtils.showKeyboard(this, etSearch)
            }
            R.id.imgClose -> {
                // Closing search clears the text, restores the toolbar views, and hands
                // ClearSearchTask to the background runner.
                etSearch.text = null
                etSearch.visibility = View.GONE
                imgClose.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                imgSearch.visibility = View.VISIBLE
                imgOptions.visibility = View.VISIBLE
                TaskRunner.runInBackground(ClearSearchTask(this, ""))
                DialogUtils.hideKeyboard(etSearch, this)
            }
            R.id.llShareOpt -> {
                if (getMediaAdapter() != null) {
                    getMediaAdapter()!!.shareSelected()
                }
            }

            R.id.llHideOpt -> {
               if (getMediaAdapter() != null) {
                   // Hides the selected items through the adapter, passing selectionMode, which
                   // starts as true and is not changed in this class.
                   getMediaAdapter()!!.setHidden(selectionMode)
               }
            }

            R.id.imgOptions -> {
                // The five-argument PopupMenu constructor exists only from API 22, so older
                // versions fall back to the default style.
                val popupMenu = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) PopupMenu(this, imgOptions, 0, R.attr.actionOverflowMenuStyle, 0) else PopupMenu(
                    this, imgOptions)
                popupMenu.menuInflater.inflate(R.menu.image_preview_option_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(this)
                popupMenu.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media)
        // The shared list starts empty for each screen, so a protected folder loads on its first resume.
        mediaList = ArrayList()
    }


    override fun onPause() {
        super.onPause()
        // Closes search on every pause, so the screen always resumes without a search query.
        imgClose.performClick()
        // The scan is only cancelled when a list has already arrived; a first scan keeps running
        // while the screen is paused.
        if(mediaList.isNotEmpty()) {
            scanTask?.cancelTask()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tests one flag bit of the folder's protection value; Kotlin's infix and binds tighter
        // than !=, so the mask is applied before the comparison.
        val hasStoredBiometric: Boolean =  getPrefs().getFolderProtection(path) and 0x4000  != 0

        // Loading is skipped only when a list is already present and the flag is set; otherwise
        // protection is checked and the folder is loaded again on every resume.
        if (mediaList.isEmpty() || !hasStoredBiometric ) {
            val skipAuthentication = intent.getBooleanExtra("skip_authentication", false)
            if (skipAuthentication)
                checkStorageAndLoad()
            else {
                // A failed or cancelled protection check closes the screen instead of showing the
                // folder.
                DialogUtils.handleFolderProtection(this, path) { success ->
                    if (success) {
                        checkStorageAndLoad()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun getActivity(): Activity = this

    private fun hasStoragePermission() = isExternalStorageAccessGranted()

    /** The adapter's name for toggleBottomOptions. */
    fun setBottomOptionsVisible(show: Boolean) = toggleBottomOptions(show)

    fun getMediaAdapter() =
        media_grid.adapter as? MediaAdapter

    /** The view lookup the scroll callbacks use. */
    fun findViewCached(id: Int): View? = findViewById(id)

    // once the grid is laid out: vertically the total content height, horizontally the total content width
    fun setupFastScroller(media: ArrayList<MediaItem>) {
        // The sizes are read only after layout, because the child views have no width or height
        // before then.
        ViewHelper.onGlobalLayout(media_grid) {
            media_grid.apply {
                if (getPrefs().scrollHorizontally) {
                    val thumbnailWidth = (layoutManager as MyGridLayoutManager).getChildAt(0)?.width ?: 0
                    val spacing = getPrefs().thumbnailSpacing
                    // Columns are rounded up: 10 items, 3 rows, width 100 and spacing 4 give (9 /
                    // 3 + 1) * 104 - 4 = 412.
                    val scrolledWidth = ((media.size - 1) / (layoutManager as MyGridLayoutManager).spanCount + 1) * (thumbnailWidth + spacing) - spacing
                    media_horizontal_fastscroller.setContentWidth(scrolledWidth)
                    media_horizontal_fastscroller.setScrollToX(computeHorizontalScrollOffset())
                } else {
                    val gridLayoutManager = layoutManager as MyGridLayoutManager
                    val folder = if (path.isEmpty()) "show_all" else path
                    // with headers the first child is a header and the second one a thumbnail
                    val showHeaders = getPrefs().getFolderSorting(folder) and 1 == 0 && !getPrefs().scrollHorizontally
                    val headerHeight = if (showHeaders) gridLayoutManager.getChildAt(0)?.height ?: 0 else 0
                    val thumbnailHeight = if (showHeaders) {
                        gridLayoutManager.getChildAt(1)?.height ?: 0
                    } else {
                        gridLayoutManager.getChildAt(0)?.height ?: 0
                    }
                    var scrolledHeight = 0
                    var thumbnailCnt = 0
                    // Each header adds its own height plus the rows of the group before it, then
                    // the count starts again for the next group.
                    media.forEach {
                        if (it is SectionHeader) {
                            scrolledHeight += headerHeight
                            if (thumbnailCnt != 0) {
                                scrolledHeight += ((thumbnailCnt - 1) / gridLayoutManager.spanCount + 1) * thumbnailHeight
                            }
                            thumbnailCnt = 0
                        } else {
                            thumbnailCnt++
                        }
                    }
                    val spacing = getPrefs().thumbnailSpacing
                    // With headers of 50 and rows of 100, spacing 4 and 3 columns, [header, 5
                    // items, header, 4 items] gives 300 from the loop plus 104 * 2 - 4 = 504; an
                    // empty last group still counts one row, because -1 / 3 is 0 in Kotlin.
                    val contentHeight = (thumbnailHeight + spacing) * ((thumbnailCnt - 1) / gridLayoutManager.spanCount + 1) - spacing + scrolledHeight

                    media_vertical_fastscroller.setContentHeight(contentHeight)
                    media_vertical_fastscroller.setScrollToY(computeVerticalScrollOffset())
                }
            }
        }
    }

    override fun clearAll() {
        // Clearing reloads the folder from scratch through a new scan.
        loadMedia()
    }

}
