/*
 * Backs a RecyclerView of media rows and section headers, and runs the actions on the current
 * selection: share, hide or unhide, copy or move, delete, rename and select all. Selection keys
 * are the hashCode of each Medium's path, so selectedMedia and selectedPaths turn keys back into
 * items by scanning the media list. Hiding and unhiding run their work through TaskRunner and hand
 * the outcome to VisibilityChangedAction on the UI thread; copy and move hand off to moveFiles and
 * finish in its callback. setMedia swaps the list only when its content hash changes, and every
 * change ends the action mode. Display preferences are read once, when the adapter is built.
 */
package app.gallery.media

import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import app.base.BaseActivity
import app.commons.FileUtils
import app.commons.ShareMultipleTask
import app.commons.ShareSingleTask
import app.commons.askPassword
import app.commons.rescanPaths
import database.FavouriteDbHelper
import app.dialogs.MoveDialog
import app.dialogs.ResultCallbackHolder
import sas.gallery.models.FileDirItem
import app.folders.getEmptyPathList
import app.folders.getDirectoryDao
import app.folders.getFilesDirPath
import app.folders.getFolderDao
import app.folders.getHiddenDao
import app.folders.getPrefs
import app.folders.getSettingsDao
import app.folders.moveFiles
import app.folders.refreshDirectory
import app.folders.refreshFolderAsync
import app.folders.setFileHidden
import app.helpers.AppConfig
import app.helpers.RECYCLE_BIN
import app.rename.BulkRenameDialog
import app.rename.RenameDialog
import app.tabs.ActivityHolder
import app.helpers.TaskRunner
import app.gallery.directories.VaultFragment
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.PathUtils
import com.google.gson.internal.ContextUtils
import sas.gallery.R
import sas.gallery.activity.FavouriteActivity
import sas.gallery.activity.MainActivity
import sas.gallery.activity.MediaActivity
import sas.gallery.activity.PlaceActivity
import sas.gallery.callbacks.TrashDao
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import sas.gallery.videoplayer.VideoPlayerActivity
import sas.gallery.views.MySquareImageView

/**
 * Recycler adapter for media grids and lists.
 * Handles media list updates, selection actions, and various file operations.
 */
class MediaAdapter(
    activity: BaseActivity,
    media: ArrayList<MediaItem>,
    callback: TrashDao?,
    path: String,
    view: MyRecyclerView,
    scroller: FastScroller,
    itemClick: (Any) -> Unit
) : ActivityHolder(activity, view, itemClick, false) {

    /**
     * Elapsed-realtime timestamp of the last accepted share tap; shareSelected compares it with
     * shareCooldownMs.
     */
    private var lastShareTime = 0L

    /** Progress spinner shown during long-running operations. */
    var loadingDialog: ProgressDialog? = null
        set(value) { field = value; dialog = value }

    /** Current list of items (media + section headers). */
    @JvmField var media: ArrayList<MediaItem> = media

    /**
     * Cleared with clearAll after a successful move in copyOrMove.
     */
    @JvmField val callback: TrashDao?
    private val loadDelay = 100L

    /**
     * Row view types: 0 is a section header, VIEW_TYPE_VIDEO covers videos and portrait media, and
     * VIEW_TYPE_PHOTO covers the remaining media.
     */
    private val VIEW_TYPE_VIDEO = 1
    private val VIEW_TYPE_PHOTO = 2

    /** Preferences wrapper. */
    @JvmField val prefs: AppConfig = getPrefs(activity)

    /** True when folder view is in list mode (vs. grid). */
    private val listLayout: Boolean

    /**
     * Paths of the Medium rows bound right now. onBindViewHolder adds to it and onViewRecycled
     * removes from it. boundPaths refers to this same list object, so both names always show the
     * same contents.
     */
    private val currentPaths = ArrayList<String>()
    @JvmField val cachedPaths = ArrayList<String>()

    /** The paths of the bound rows, as the deferred thumbnail load (ThumbnailLoadRunnable) checks them. */
    @JvmField val boundPaths = currentPaths

    /**
     * setMedia sets this to true each time it swaps in a new list.
     */
    @JvmField var needsRefresh = true
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Content hash of the media list now shown; setMedia compares an incoming list's hash against
     * it to skip updates that change nothing.
     */
    private var mediaHash: Int

    /**
     * These display flags are read once, at construction, so a changed preference only shows up in
     * a newly created adapter.
     */
    private val isCompact = FileUtils.isCompactView(activity)
    @JvmField val showHiddenFiles = prefs.shouldShowHidden
    @JvmField val animateGifs = this.prefs.prefs.getBoolean("animate_gifs", true)
    @JvmField val cropThumbnails = this.prefs.prefs.getBoolean("crop_thumbnails", true)
    private val displayFileNames = this.prefs.prefs.getBoolean("display_file_names", false)
    private val showFileTypes = this.prefs.prefs.getBoolean("show_thumbnail_file_types", true)
    /**
     * Minimum gap between accepted share taps, in milliseconds.
     */
    private val shareCooldownMs = 2000L

    /** Hashes of the initial media paths. */
    private val pathHashes = LinkedHashSet<Int>()

    /**
     * Reads the layout preference, hashes the paths of the initial media and records the starting
     * content hash.
     */
    init {
        this.callback = callback

        // With the show_all preference on, every folder shares the view type stored under the key
        // "show_all"; otherwise the view type is looked up by this folder's path. A stored value
        // of 2 selects list rows, and any other value selects grid rows.
        val folderType = prefs.prefs.getBoolean("show_all", false)
        val switchedView = if (folderType) "show_all" else path
        this.listLayout = prefs.getFolderViewType(switchedView) == 2
        recyclerView.setupDragListener(null)

        // Build the initial path set.
        for (m in this.media) {
            // Only Medium entries with a non-null path are hashed; section headers are skipped.
            if (m is Medium && m.path != null) {
                pathHashes.add(m.path!!.hashCode())
            }
        }

        // ArrayList.hashCode is computed from the elements, so two lists with equal items in the
        // same order give the same hash, whichever list object holds them.
        mediaHash = ArrayList(media).hashCode()
    }

    /**
     * Asks for storage access to the first selected path that needs it, then continues with the pending action.
     */
    fun openItem() {
        // The flag is set even when nothing is selected and the method returns on the next line.
        VaultFragment.fileOperationStarted = true
        if (selectedKeys.isEmpty()) return
        // Picks the first selected path that needs write permission. If none needs it, the path of
        // the first selected key is used. If that key no longer resolves to an item, nothing is
        // opened.
        val selectedPaths = selectedPaths()
        val path = selectedPaths.firstOrNull { FileUtils.needsWritePermission(activity, it) }
            ?: getItemByHash(selectedKeys.first())?.path ?: return
        activity.openPath(path, MediaUpdateHandler(this))
    }

    /**
     * Resolves selected keys to Medium objects.
     */
    fun selectedMedia(): ArrayList<Medium> {
        // Keys whose item is no longer in media are dropped, so the result can be shorter than
        // selectedKeys.
        val list = selectedKeys
            .mapNotNull { getItemByHash(it) }
        return ArrayList(list)
    }

    /**
     * Extracts paths from the currently selected media.
     */
    fun selectedPaths(): ArrayList<String> {
        // Paths come out in the same order as selectedMedia returns its items.
        return ArrayList(selectedMedia().map { it.path })
    }

    /**
     * Launches the share task for the selected items.
     */
    fun shareSelected() {
        // Debounce example: a tap accepted at 10,000 ms followed by a tap at 11,500 ms gives a gap
        // of 1,500, which is below 2,000, so the second tap is ignored. The timestamp is stored
        // before the selection is checked, so an accepted tap that shares nothing still starts the
        // cooldown.
        if (SystemClock.elapsedRealtime() - lastShareTime < shareCooldownMs) return
        lastShareTime = SystemClock.elapsedRealtime()

        // A single selected key takes the single-file share path, unless that key is -1. Two or
        // more keys take the multi-file path. No selection shares nothing.
        if (selectedKeys.size == 1 && selectedKeys.first() != -1) {
            val selectedPath = selectedMedia().first().path
            TaskRunner.run(ShareSingleTask(activity, selectedPath, "sas.gallery"))
        } else if (selectedKeys.size > 1) {
            val paths = selectedPaths()
            TaskRunner.run(ShareMultipleTask(activity, paths))
        }
    }

    /**
     * Shows an indeterminate progress spinner with the given message.
     */
    fun showProgress(msg: String) {
        // Assigning through the loadingDialog setter also stores the spinner in the inherited
        // dialog field. The spinner cannot be cancelled by the user, so some other code has to
        // dismiss it.
        val progressDialog = ProgressDialog(activity, R.style.MyAlertDialogNew)
        loadingDialog = progressDialog

        progressDialog.setMessage(msg)
        progressDialog.setCancelable(false)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.show()
    }

    /**
     * Passing true hides the selected media and false unhides it. Nothing happens when the
     * selection is empty. Otherwise a spinner is shown, the work is passed to TaskRunner, and
     * VisibilityChangedAction runs on the UI thread with the flag and the list of toggled items.
     */
    fun toggleFileVisibility(value: Boolean) {
        val vaultActive = VaultFragment.isVaultActive
        VaultFragment.fileOperationStarted = true
        val toHide = selectedMedia()

        if (toHide.size == 0) return

        showProgress("Hiding...")
        TaskRunner.run {
            // A snapshot of the selection taken when the task starts. Later selectedMedia calls
            // inside the task read the selection again at the moment they run.
            val toggled = selectedMedia()
            for (selected in selectedMedia()) {
                val path = selected.path
                setFileHidden(activity, path, value, null)
            }
            if (value) {
                val prefs = getPrefs(activity)
                // Each hide run adds one to the stored hiddenCountForRate, however many files it
                // hides.
                prefs.setHiddenCountForRate(prefs.prefs.getInt("hiddenCountForRate", 0) + 1)
                if (!selectedMedia().isEmpty()) {
                    // The parent folder of the first toggled item is looked up in the directory,
                    // folder and settings DAOs, in that order. The first DAO that has it supplies
                    // the toTrashItems rows that go into the hidden DAO; if none has it, nothing
                    // is inserted.
                    if (getDirectoryDao(activity).getByPath(PathUtils.getParentPath(toggled[0].path)) != null) {
                        Log.d("hjfgdjfhfk", "toggleFileVisibility: Data inserted ")
                        getHiddenDao(activity).insertItems(getDirectoryDao(activity).getByPath(PathUtils.getParentPath(toggled[0].path))!!.toTrashItems())
                    } else if (getFolderDao(activity).getByPath(PathUtils.getParentPath(toggled[0].path)) != null) {
                        Log.d("hjfgdjfhfk", "toggleFileVisibility: Data inserted photo directory")
                        getHiddenDao(activity).insertItems(getFolderDao(activity).getByPath(PathUtils.getParentPath(toggled[0].path))!!.toTrashItems())
                    } else if (getSettingsDao(activity).getByPath(PathUtils.getParentPath(toggled[0].path)) != null) {
                        Log.d("hjfgdjfhfk", "toggleFileVisibility: Data inserted photo directory")
                        getHiddenDao(activity).insertItems(getSettingsDao(activity).getByPath(PathUtils.getParentPath(toggled[0].path))!!.toTrashItems())
                    }
                }
            } else {
                // Only unhiding sets MediaActivity.mediaChanged.
                MediaActivity.mediaChanged = true
            }
            val items = selectedMedia()
            if (items.isNotEmpty()) {
                // Looks for a recycle bin item; the result is not used.
                val iterator = items.iterator()
                while (iterator.hasNext() && iterator.next().parentPath != RECYCLE_BIN) {
                }
            }
            // Closes the running video player, if one exists.
            VideoPlayerActivity.currentVideoPlayer?.finish()
            // The refresh flags depend on the type of the first toggled item only: type 2 passes
            // false,true,false, type 1 passes true,false,false, and any other type skips the
            // refresh.
            if (toggled[0].type == 2) {
                refreshDirectory(activity, PathUtils.getParentPath(toggled[0].path), false, true, false)
            } else if (toggled[0].type == 1) {
                refreshDirectory(activity, PathUtils.getParentPath(toggled[0].path), true, false, false)
            }

            activity.runOnUiThread(VisibilityChangedAction(this, value, toggled))
        }
    }

    /**
     * Replaces the current media list when its contents changed.
     */
    fun setMedia(newMedia: ArrayList<MediaItem>) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter. Example: the same items in the same order give an equal hash and the method
        // returns with no change. A removed item changes the hash, which rebinds every row and
        // ends selection mode.
        val updatedMedia = ArrayList(newMedia)
        val newHash = updatedMedia.hashCode()
        if (newHash == mediaHash) return

        mediaHash = newHash
        media = updatedMedia
        needsRefresh = true
        notifyDataSetChanged()
        finishActionMode()
    }

    override fun getActionMenuId() = R.menu.cab_media

    /**
     * Handles bottom sheet CAB item clicks for rename, delete, copy, and more.
     */
    override fun onActionItemClicked(id: Int) {
        // Every action works on the current selection, so nothing runs when the selection is
        // empty.
        if (selectedKeys.isEmpty()) return

        when (id) {
            R.id.cab_copy_to -> copyOrMove(true)
            R.id.cab_delete -> {
                // With delete password protection on, the password prompt comes first and
                // RefreshAfterDeleteAction runs after it; no confirmation text is built on that
                // path.
                if (prefs.prefs.getBoolean("delete_password_protection", false))
                    askPassword(activity, RefreshAfterDeleteAction(this))
                else {
                    val size = selectedKeys.size
                    val items = selectedPaths()
                    val itemPath = items.first()
                    // One item is named by its quoted file name, for example "a.jpg" in quotes.
                    // Three items use the delete_items plural with the count 3.
                    val itemsText =
                        if (size == 1)
                            "\"" + PathUtils.getFilenameFromPath(itemPath) + "\""
                        else
                            resources.getQuantityString(R.plurals.delete_items, size, size)
                    // Only the first selected path is checked. A path under the app's files dir
                    // counts as already in the recycle bin, and such an item gets the
                    // permanent-deletion text even when the recycle bin is enabled.
                    val isInRecycleBin = itemPath.startsWith(getFilesDirPath(activity))
                    val messageId =
                        if (prefs.isRecycleBinEnabled() && !isInRecycleBin)
                            R.string.move_to_recycle_bin_confirmation
                        else
                            R.string.deletion_confirmation

                    val baseString = resources.getString(messageId)
                    val question = String.format(baseString, itemsText)
                    // Shows the confirmation question; DeleteResultHandler handles the answer.
                    ResultCallbackHolder(activity, question, DeleteResultHandler(this))
                }
            }
            R.id.cab_hide -> toggleFileVisibility(true)
            R.id.cab_move_to -> MoveDialog(activity, ResetResultHandler(this))
            R.id.cab_rename -> {
                // Exactly one selected key opens the single-file rename dialog, as long as that
                // key still resolves to an item. Any other count opens the bulk rename dialog,
                // which ends the selection through FinishSelectionAction.
                if (selectedKeys.size == 1) {
                    val selectedKey = selectedKeys.first()
                    getItemByHash(selectedKey)?.let {
                        val oldPath = it.path
                        RenameDialog(activity, oldPath, RenameInputHandler(this, oldPath))
                    }
                } else
                    BulkRenameDialog(activity, selectedPaths(), FinishSelectionAction(this))
            }
            R.id.cab_select_all -> selectAll()
            R.id.cab_share -> shareSelected()
            R.id.cab_unhide -> toggleFileVisibility(false)
        }
    }

    /**
     * A true flag copies the selection and false moves it. Inside MediaActivity, an active search
     * is cleared first by clicking its close button. The selected files then go to moveFiles, and
     * every refresh, rescan and favourites update happens in its callback.
     */
    fun copyOrMove(copy: Boolean) {
        VaultFragment.fileOperationStarted = true
        var mediaActivity = activity as? MediaActivity
        if (mediaActivity != null) {
            var searchText = mediaActivity.findViewById<EditText>(R.id.etSearch).getText()
            if (searchText.length > 0 && mediaActivity.findViewById<View>(R.id.imgClose) != null) {
                mediaActivity.findViewById<ImageView>(R.id.imgClose).performClick()
            }
        }
        val selectedPaths = this.selectedPaths()
        val filesDirPath: String = getFilesDirPath(activity)
        // A copy keeps every selected path. A move drops the paths under the files dir and shows a
        // toast when any were dropped. Example: a move of filesDir/x.jpg and /DCIM/y.jpg carries
        // on with y.jpg only. If every path was dropped, the method returns.
        val files = (if (copy) {
            selectedPaths
        } else {
            selectedPaths.filterNot { it.startsWith(filesDirPath) }
        }).mapTo(ArrayList(), { path -> FileDirItem(path, PathUtils.getFilenameFromPath(path)) })
        if (!copy) {
            val paths = selectedPaths
            if (paths.any { it.startsWith(filesDirPath) }) {
                ContextUtils.toast(activity, R.string.moving_recycle_bin_items_disabled, Toast.LENGTH_LONG)
            }
        }
        if (files.isEmpty()) {
            return
        }
        // Captured before the action mode can end, then passed to the move or copy task.
        val oldMedia = this.selectedMedia()
        // A selection of more than five items leaves selection mode right away. Smaller selections
        // leave it when the moveFiles callback runs.
        if (selectedPaths.size > 5) {
            finishActionMode()
        }

        // Both branches of the callback below turn the move-in-progress flag off again.
        ContextUtils.getConfig(activity).setMoveInProgress(true)
        Log.d("TAG787878", "itemClicked: " + getPrefs(activity).getLastPath())
        Log.d("TAG787878", "itemClicked: " + getPrefs(activity).getTempFolderPath())
        moveFiles(activity, files, copy) { it ->
            finishActionMode()
            // The callback receives either "None" or the destination folder path. "None" only
            // resets state, with no refresh and no toast.
            if (it == "None") {
                ContextUtils.getConfig(activity).setMoveInProgress(false)
                settings.lastPath = ""
                Log.d("TAG787878", "itemClicked: " + getPrefs(activity).getLastPath())
                Log.d("TAG787878", "itemClicked: " + getPrefs(activity).getTempFolderPath())
                if (activity as? MainActivity != null) {
                    var searchText = (activity as MainActivity).findViewById<EditText>(R.id.etSearch).getText()
                    if (searchText.length > 0 && (activity as MainActivity).findViewById<View>(R.id.imgClose) != null) {
                        (activity as MainActivity).findViewById<ImageView>(R.id.imgClose).performClick()
                    }
                }

            } else {
                settings.lastPath = it
                prefs.setSearchText("")
                if (copy) {
                    Toast.makeText(activity, R.string.copying_success, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, R.string.moving_success, Toast.LENGTH_SHORT).show()
                }
                // Both the destination and the parent folder of the first file are refreshed.
                // Files taken from other folders are not refreshed on their source side.
                refreshFolderAsync(activity.applicationContext, it)
                refreshFolderAsync(activity.applicationContext, files.first().getParentPath())
                // Example: destination /sdcard/Pics and file a.jpg give /sdcard/Pics/a.jpg.
                // ScanPathsAction receives the same list once the rescan finishes.
                val destinationPaths = files.map { file -> it + "/" + file.name }.toCollection(ArrayList())
                rescanPaths(activity, destinationPaths, ScanPathsAction(this, destinationPaths))
                Log.d("RefreshMedia1234", "updatePhotoVideoDirectoryPath: CalledUpdated  Destiamtion ---> $it")


                // The type of the first original item picks which task updates the stored paths:
                // type 2 runs MoveVideoTask and type 1 runs MoveImageTask. Any other type runs
                // neither.
                if (oldMedia[0].type == 2) {
                    Log.d("RefreshMedia1234", "updatePhotoVideoDirectoryPath: Called TYpe Video  ---> ")
                    TaskRunner.run(
                        MoveVideoTask(
                            this,
                            it,
                            copy,
                            oldMedia,
                        )
                    )
                } else if (oldMedia[0].type == 1) {
                    Log.d("RefreshMedia1234", "updatePhotoVideoDirectoryPath: Called TYpe Image  ---> ")
                    TaskRunner.run(
                        MoveImageTask(
                            this,
                            it,
                            copy,
                            oldMedia,
                        )
                    )
                }
                if (activity as? MainActivity != null) {
                    var searchText = (activity as MainActivity).findViewById<EditText>(R.id.etSearch).getText()
                    if (searchText.length > 0 && (activity as MainActivity).findViewById<View>(R.id.imgClose) != null) {
                        (activity as MainActivity).findViewById<ImageView>(R.id.imgClose).performClick()
                    }
                }
                // Only moves set filesMoved, clear the callback and carry each favourite of files
                // over to its path in the destination.
                if (!copy) {
                    VaultFragment.filesMoved = true
                    callback?.clearAll()
                    val favoritesDB = FavouriteDbHelper(activity)
                    val favourites = getEmptyPathList(activity)
                    val iterator = files.iterator()
                    while (iterator.hasNext()) {
                        val moved = iterator.next()
                        if (favourites.contains(moved.path)) {
                            favoritesDB.remove(moved.path)
                            favoritesDB.addFavourite(it + "/" + moved.name)
                        }
                    }
                }
                Log.d("TAG787878", "itemClicked: " + getPrefs(activity).getLastPath())
                Log.d("TAG787878", "itemClicked: " + getPrefs(activity).getTempFolderPath())
                // The destination path stored in lastPath is cleared again once the move has been
                // handled.
                settings.setMoveInProgress(false)
                settings.lastPath = ""
            }
        }
    }

    /**
     * Returns the formatted text of the item at the given position, or an empty string.
     */
    fun formatItemDate(position: Int, sorting: Int, dateFormat: String, timeFormat: String): String {
        // media[position] has no bounds check, so callers must pass a valid row index. Section
        // headers and items whose formatDate returns null give an empty string.
        val item = media[position]
        return if (item is Medium) {
            item.formatDate(sorting, activity, dateFormat, timeFormat) ?: ""
        } else ""
    }

    /** The fast scroller's bubble text: formatItemDate. */
    fun getItemBubbleText(position: Int, sorting: Int, dateFormat: String, timeFormat: String) = formatItemDate(position, sorting, dateFormat, timeFormat)

    /**
     * Sets the Hide or Unhide button of the MediaActivity, FavouriteActivity or PlaceActivity
     * bottom bar, then retitles select-all. Items hidden by a nomedia check count as neither
     * visible nor hidden. Example: a selection made only of such items removes the button with
     * GONE. The host flag is true when Hide is shown and false when Unhide is shown.
     */
    override fun onPrepareActionMenu(menu: MenuBuilder) {
        val currentMedia = selectedMedia()
        if (currentMedia.isEmpty()) {
            return
        }
        val current = activity as? MediaActivity
        val selectedCount = currentMedia.size
        if (current != null) {
            // Hide wins over Unhide when the selection mixes both kinds.
            if (currentMedia.any { (!it.isHidden() && !PathUtils.isHiddenByNoMedia(it.path, HashMap<String, Boolean>(), null as String?)) }) {
                val hideOption = current.findViewById<LinearLayout>(R.id.llHideOpt)
                hideOption.visibility = View.VISIBLE
                val tvHideUnHideText = current.findViewById<TextView>(R.id.tvHideUnHideText)
                tvHideUnHideText.text = "Hide ($selectedCount)"
                val imgOptHideUnHide = current.findViewById<ImageView>(R.id.imgOptHideUnHide)
                imgOptHideUnHide.setImageDrawable(current.getResources().getDrawable(R.drawable.ic_option_hide))
                current.selectionMode = true
            } else if (currentMedia.any { (it.isHidden() && !PathUtils.isHiddenByNoMedia(it.path, HashMap<String, Boolean>(), null as String?)) }) {
                val hideOption = current.findViewById<LinearLayout>(R.id.llHideOpt)
                hideOption.visibility = View.VISIBLE
                val tvHideUnHideText = current.findViewById<TextView>(R.id.tvHideUnHideText)
                tvHideUnHideText.text = "Unhide ($selectedCount)"
                val imgOptHideUnHide = current.findViewById<ImageView>(R.id.imgOptHideUnHide)
                imgOptHideUnHide.setImageDrawable(current.getResources().getDrawable(R.drawable.ic_option_unhide))
                current.selectionMode = false
            } else {
                current.findViewById<LinearLayout>(R.id.llHideOpt).visibility = View.GONE
            }
        }
        if (activity as? FavouriteActivity != null) {
            if (currentMedia.any { (!it.isHidden() && !PathUtils.isHiddenByNoMedia(it.path, HashMap<String, Boolean>(), null as String?)) }) {
                val hideOption = (activity as FavouriteActivity).findViewById<LinearLayout>(R.id.llHideOpt)
                hideOption.visibility = View.VISIBLE
                val tvHideUnHideText = (activity as FavouriteActivity).findViewById<TextView>(R.id.tvHideUnHideText)
                tvHideUnHideText.text = "Hide ($selectedCount)"
                val imgOptHideUnHide = (activity as FavouriteActivity).findViewById<ImageView>(R.id.imgOptHideUnHide)
                imgOptHideUnHide.setImageDrawable((activity as FavouriteActivity).getResources().getDrawable(R.drawable.ic_option_hide))
                (activity as FavouriteActivity).isHidden = true
            } else if (currentMedia.any { (it.isHidden() && !PathUtils.isHiddenByNoMedia(it.path, HashMap<String, Boolean>(), null as String?)) }) {
                val hideOption = (activity as FavouriteActivity).findViewById<LinearLayout>(R.id.llHideOpt)
                hideOption.visibility = View.VISIBLE
                val tvHideUnHideText = (activity as FavouriteActivity).findViewById<TextView>(R.id.tvHideUnHideText)
                tvHideUnHideText.text = "Unhide ($selectedCount)"
                val imgOptHideUnHide = (activity as FavouriteActivity).findViewById<ImageView>(R.id.imgOptHideUnHide)
                imgOptHideUnHide.setImageDrawable((activity as FavouriteActivity).getResources().getDrawable(R.drawable.ic_option_unhide))
                (activity as FavouriteActivity).isHidden = false
            } else {
                (activity as FavouriteActivity).findViewById<LinearLayout>(R.id.llHideOpt).visibility = View.GONE
            }
        }
        if (activity as? PlaceActivity != null) {
            if (currentMedia.any { (!it.isHidden() && !PathUtils.isHiddenByNoMedia(it.path, HashMap<String, Boolean>(), null as String?)) }) {
                val hideOption = (activity as PlaceActivity).findViewById<LinearLayout>(R.id.llHideOpt)
                hideOption.visibility = View.VISIBLE
                val tvHideUnHideText = (activity as PlaceActivity).findViewById<TextView>(R.id.tvHideUnHideText)
                tvHideUnHideText.text = "Hide ($selectedCount)"
                val imgOptHideUnHide = (activity as PlaceActivity).findViewById<ImageView>(R.id.imgOptHideUnHide)
                imgOptHideUnHide.setImageDrawable((activity as PlaceActivity).getResources().getDrawable(R.drawable.ic_option_hide))
                (activity as PlaceActivity).isHidden = true
            } else if (currentMedia.any { (it.isHidden() && !PathUtils.isHiddenByNoMedia(it.path, HashMap<String, Boolean>(), null as String?)) }) {
                val hideOption = (activity as PlaceActivity).findViewById<LinearLayout>(R.id.llHideOpt)
                hideOption.visibility = View.VISIBLE
                val tvHideUnHideText = (activity as PlaceActivity).findViewById<TextView>(R.id.tvHideUnHideText)
                tvHideUnHideText.text = "Unhide ($selectedCount)"
                val imgOptHideUnHide = (activity as PlaceActivity).findViewById<ImageView>(R.id.imgOptHideUnHide)
                imgOptHideUnHide.setImageDrawable((activity as PlaceActivity).getResources().getDrawable(R.drawable.ic_option_unhide))
                (activity as PlaceActivity).isHidden = false
            } else {
                (activity as PlaceActivity).findViewById<LinearLayout>(R.id.llHideOpt).visibility = View.GONE
            }
        }
        // Only Medium rows count as selectable. Example: 10 media and 2 headers give a total of
        // 10, so with all 10 selected the item reads "Deselect All". min keeps a larger key set
        // from missing the equal check.
        val totalCount = getSelectableItemCount()
        val selSize = Math.min(selectedKeys.size, totalCount)
        if (selSize == totalCount) {
            menu.findItem(R.id.cab_select_all).setTitle("Deselect All")
            menu.findItem(R.id.cab_select_all)
                .setIcon(activity.getResources().getDrawable(R.drawable.ic_deselect_all_vector))
        } else {
            menu.findItem(R.id.cab_select_all).setTitle("Select All")
            menu.findItem(R.id.cab_select_all)
                .setIcon(activity.getResources().getDrawable(R.drawable.ic_select_all_vector))
        }
    }

    /**
     * Each host type shows its own bottom bar. MediaActivity uses its setter; the other two change
     * the llBottomOption view directly.
     */
    override fun showBottomOptions() {
        if (activity as? MediaActivity != null) {
            (activity as MediaActivity).setBottomOptionsVisible(true)
        }
        if (activity as? FavouriteActivity != null) {
            (activity as FavouriteActivity).findViewById<LinearLayout>(R.id.llBottomOption).visibility = View.VISIBLE
        }
        if (activity as? PlaceActivity != null) {
            (activity as PlaceActivity).findViewById<LinearLayout>(R.id.llBottomOption).visibility = View.VISIBLE
        }
    }

    /**
     * Hides the bar that showBottomOptions showed, host by host in the same way.
     */
    override fun hideBottomOptions() {
        if (activity as? MediaActivity != null) {
            (activity as MediaActivity).setBottomOptionsVisible(false)
        }
        if (activity as? FavouriteActivity != null) {
            (activity as FavouriteActivity).findViewById<LinearLayout>(R.id.llBottomOption).visibility = View.GONE
        }
        if (activity as? PlaceActivity != null) {
            (activity as PlaceActivity).findViewById<LinearLayout>(R.id.llBottomOption).visibility = View.GONE
        }
    }

    override fun getItemCount() = media.size

    /**
     * Section rows use the section layout. Photo rows and every other view type use a list or grid
     * layout, chosen by listLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val layoutType = when (viewType) {
            0 -> R.layout.thumbnail_section
            VIEW_TYPE_PHOTO -> when {
                listLayout -> R.layout.photo_item_list
                else -> R.layout.photo_item_grid
            }

            else -> when {
                listLayout -> R.layout.video_item_list
                else -> R.layout.video_item_grid
            }
        }
        return inflateHolder(layoutType, parent)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {

        // getOrNull makes a position outside the list bind nothing.
        val item = media.getOrNull(position) ?: return
        val isMedium = item is Medium
        if (isMedium) {
            // onViewRecycled removes this path again by the tag of the medium_name view, so that
            // tag must equal the path for the list to shrink.
            currentPaths.add((item as Medium).path)
        }

        holder.bind(item, isMedium, true, SelectionClick(item, this))

        setupScroll(holder)
    }

    override fun onViewRecycled(holder: MediaViewHolder) {
        super.onViewRecycled(holder)
        // Glide.with rejects an Activity that has been destroyed, so the cleanup is skipped once
        // the activity is gone.
        if (!activity.isDestroyed) {
            val holderView = holder.itemView
            val path = holderView.findViewById<TextView>(R.id.medium_name)?.tag
            currentPaths.remove(path)
            val holderThumbnail = holderView.findViewById<MySquareImageView>(R.id.medium_thumbnail)
            if (holderThumbnail != null) {
                Glide.with(activity).clear(holderThumbnail)
            }
        }
    }

    /**
     * Every entry is treated as either a SectionHeader or a Medium; any other MediaItem type fails
     * the cast. Videos and portrait media map to VIEW_TYPE_VIDEO.
     */
    override fun getItemViewType(position: Int): Int {
        val it = media[position]
        return if (it is SectionHeader) {
            0
        } else {
            val medium = it as Medium
            if (!medium.isVideo() && !medium.isPortrait()) VIEW_TYPE_PHOTO else VIEW_TYPE_VIDEO
        }
    }

    fun isSection(position: Int) = media.getOrNull(position) is SectionHeader

    override fun getSelectableItemCount() = media.count { it is Medium }

    override fun getIsItemSelectable(position: Int) = !isSection(position)
    /**
     * Section rows and Medium rows without a path have no key, so they cannot be selected.
     */
    override fun getItemSelectionKey(position: Int) = (media.getOrNull(position) as? Medium)?.path?.hashCode()
    /**
     * Returns -1 when no row has that key.
     */
    override fun getItemKeyPosition(key: Int) = media.indexOfFirst { (it as? Medium)?.path?.hashCode() == key }

    /**
     * Scans the list from the start on every call, so each key lookup takes time in line with the
     * list length.
     */
    fun getItemByHash(hash: Int): Medium? {
        // Look up the media item by its hashed path.
        return media.firstOrNull { (it as? Medium)?.path?.hashCode() == hash } as? Medium
    }


    /**
     * Exposes the stored content hash. Writing a value that differs from the hash of the next list
     * passed to setMedia makes that call refresh, even when the list is unchanged.
     */
    var lastMediaHash: Int
        get() = mediaHash
        set(value) { mediaHash = value }

    fun getSelectedItems() = selectedMedia()

    fun isSectionHeader(position: Int) = isSection(position)

    /** The hide / unhide button of the hosts' bottom bars. */
    fun setHidden(hide: Boolean) = toggleFileVisibility(hide)

    /**
     * Another alias for toggleFileVisibility: true hides and false unhides.
     */
    fun hideSelected(hide: Boolean) = toggleFileVisibility(hide)

    /**
     * Static entry points for Java callers; each one forwards to the given adapter.
     */
    companion object {
        @JvmStatic
        fun openItem(adapter: MediaAdapter) = adapter.openItem()

        /** Deletes the folders' files and the folders left empty (ApplyListAction, ShowListDialog). */
        @JvmStatic
        fun applyToFolders(folders: ArrayList<String>, adapter: MediaAdapter) = extensions.deleteFolders(adapter.activity, folders)
    }
}
