/*
 * Shows a full-screen-width folder picker and reports the chosen folder through onPathSelected.
 * The init block works out a usable start folder, sets up the breadcrumbs, sizes and shows the
 * dialog, and starts the first listing. The favorites list, the breadcrumbs and folder creation
 * all navigate the same way: they set currPath and call reloadFiles. reloadFiles builds the
 * listing for currPath on TaskRunner and hands it to FileListCallback. The Done button ends in
 * onDoneClicked, which calls confirmSelection only when currPath is a directory. confirmSelection
 * trims the path, delivers it and dismisses mDialog.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.FileItemUtils
import app.base.BaseActivity
import app.clicks.NavigationClickListener
import app.clicks.SettingsClickListener
import app.clicks.ToggleClickListener
import app.files.FileUtils
import app.tabs.FavoritesAdapter
import app.helpers.TaskRunner
import sas.gallery.models.FileDirItem
import com.advancehelper.views.Breadcrumbs
import com.advancehelper.views.MyRecyclerView
import com.google.android.gms.internal.ads.PathUtils
import com.google.gson.internal.ContextUtils
import java.io.File
import sas.gallery.R

class FilePickerDialog(
    @JvmField val activity: BaseActivity,
    startPath: String,
    @JvmField var showHidden: Boolean,
    private val onPathSelected: (String) -> Unit,
) : Breadcrumbs.BreadcrumbsListener {

    /**
     * The one piece of navigation state. Every navigation path writes it before calling
     * reloadFiles, and the background listing reads it.
     */
    private var currPath: String = startPath
    /**
     * This is always false, so onDoneClicked accepts directories and never plain files.
     */
    private val pathPicked = false
    val multiSelect = false
    private var isGridViewType = false
    private var showBreadcrumbs = true
    var filterText = ""

    val scrollStates = HashMap<String, Parcelable?>()
    /**
     * Assigned once in init from the config's internalStoragePath.
     */
    val rootPath: String

    @JvmField val mDialog: Dialog
    val dialogView: View

    /** Whether the hidden folders are listed (ToggleClickListener flips it with showHidden). */
    @JvmField
    var isHiddenShown = showHidden

    /** Gets the chosen folder, or "dismiss" when the picker is closed. */
    @JvmField
    val onResult: (String) -> Unit = onPathSelected

    /** True until the first listing is shown; a later folder without subfolders is picked at once. */
    var isLoading = true
    /**
     * Mirrors pathPicked, so it is always false.
     */
    val pickFiles = pathPicked

    /**
     * Lets the click listeners read and set currPath; setting it does not reload the listing.
     */
    var currentPath: String
        get() = currPath
        set(value) {
            currPath = value
        }

    private val lastPath: String
        get() = currPath


    init {
        rootPath = ContextUtils.getConfig(activity).internalStoragePath
        ContextUtils.prepareStorageRoots(activity)
        dialogView = activity.layoutInflater.inflate(R.layout.dialog_filepicker, null)

        // Validate start path
        if (!FileUtils.isPathValid(activity, currPath, null)) {
            // An invalid start path falls back to the internal storage path.
            currPath = ContextUtils.getInternalStoragePath(activity)
        }

        // An inaccessible path is replaced once by PathUtils.getParentPath of itself. The result
        // is not checked again.
        if (!FileUtils.isAccessible(activity, currPath)) {
            currPath = PathUtils.getParentPath(currPath)
        }

        // A path inside the app's private files directory is also swapped for the path from ContextUtils.getInternalStoragePath.
        if (currPath.startsWith(activity.filesDir.absolutePath)) {
            currPath = ContextUtils.getInternalStoragePath(activity)
        }

        // Setup breadcrumbs
        dialogView.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).apply {
            // Registering the listener routes breadcrumb taps to breadcrumbClicked.
            setListener(this@FilePickerDialog)
            fontSize = ContextUtils.getBreadcrumbTextSize(activity)
            setBreadcrumb(lastPath)
            textColor = activity.getColor(R.color.black)
            setBreadcrumb(lastPath)
        }

        mDialog = Dialog(activity)

        mDialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps do not close the dialog, so it ends only through
            // mDialog.dismiss calls such as the one in confirmSelection.
            setCancelable(false)
            setContentView(dialogView)
            window!!.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The screen height comes from the default display's metrics. Any exception here
                // gives a height of 0.
                val height = try {

                    val displayMetrics = DisplayMetrics()
                    val dim = activity.windowManager.defaultDisplay

                    dim.getMetrics(displayMetrics)
                    displayMetrics.heightPixels

                } catch (e: java.lang.Exception) {
                    0
                }

                val percentage = 0.85
                // The width stays MATCH_PARENT and the height becomes 85% of the screen. For
                // example, a 2000 px display gives (2000 * 0.85).toInt() = 1700.
                attributes.height = (height * percentage).toInt()
            }

            // The first listing starts here on TaskRunner, before the favorites adapter and click
            // listeners are attached.
            reloadFiles()
            // Favorites are copied into a mutable list. Tapping one casts its path to String,
            // stores it in currPath and reloads.
            val favoritesAdapter = FavoritesAdapter(
                activity,
                ContextUtils.getConfig(activity).favorites.toMutableList(),
                dialogView.findViewById<MyRecyclerView>(R.id.filepicker_favorites_list),
                { path ->
                    currPath = path as String
                    reloadFiles()
                }
            )

            dialogView.findViewById<MyRecyclerView>(R.id.filepicker_favorites_list).adapter =
                favoritesAdapter


            dialogView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(NavigationClickListener(this@FilePickerDialog, 3))

            dialogView.findViewById<TextView>(R.id.tvDone).setOnClickListener(SettingsClickListener(this@FilePickerDialog, 2))
            dialogView.findViewById<ImageView>(R.id.ivHide).setOnClickListener(ToggleClickListener(this@FilePickerDialog, 3))
            dialogView.findViewById<View>(R.id.filepicker_create_folder).setOnClickListener {
                FolderCreator(activity, currPath) { path ->
                    // The new folder appears in the folder shown.
                    currPath = PathUtils.getParentPath(path)
                    reloadFiles()
                }
            }



            // Because show() is the last step of init, constructing the object displays the
            // dialog.
            show()
        }
    }

    /** The dialog's content, as the click listeners reach it. */
    @JvmField
    val view: View = dialogView

    /**
     * Any index other than 0 reads the FileDirItem stored as the tag of the breadcrumb child at
     * that index.
     */
    override fun breadcrumbClicked(index: Int) {
        // Index 0 always goes to the path from ContextUtils.getInternalStoragePath instead of reading a breadcrumb tag.
        if (index == 0) {
            if (currPath != ContextUtils.getInternalStoragePath(activity)) {
                currPath = ContextUtils.getInternalStoragePath(activity)
                reloadFiles()
            }
        } else {
            val item = dialogView.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs)
                .getChildAt(index).tag as FileDirItem
            // The comparison trims trailing slashes, so "/a/b/" matches a currPath of "/a/b" and
            // causes no reload. When the paths differ, currPath takes item.path untrimmed.
            if (currPath != item.path.trimEnd('/')) {
                currPath = item.path
                reloadFiles()
            }
        }
    }


    private fun confirmSelection() {
        // A one-character path such as "/" is kept as is. Otherwise trailing slashes are removed,
        // so "/a/b/" becomes "/a/b".
        currPath = if (currPath.length == 1) currPath else currPath.trimEnd('/')
        // The callback runs before the dismiss.
        onPathSelected(currPath)
        mDialog.dismiss()
    }

    fun onDoneClicked() {
        // Content-URI paths are checked through FileUtils.getFileInfo, and a null result returns
        // without doing anything. Other paths are checked with java.io.File.
        val isProperOTGPath =
            FileUtils.isContentUri(activity, currPath)
        if (isProperOTGPath) {
            val targetFile = FileUtils.getFileInfo(activity, currPath) ?: return
            val isProperFile = (pathPicked && targetFile.isFile) || (!pathPicked && targetFile.isDirectory)
            if (isProperFile) {
                confirmSelection()
            }
        } else {
            val file = File(currPath)
            // A path that is not a directory does nothing, and the dialog stays open.
            val isProperFile = (pathPicked && file.isFile) || (!pathPicked && file.isDirectory)
            if (isProperFile) {
                confirmSelection()
            }
        }
    }


    /**
     * Public entry points for the click listeners, which cannot reach the private methods.
     */
    fun reloadItems() = reloadFiles()

    fun onConfirm() = onDoneClicked()

    private fun reloadFiles() {
        TaskRunner.runTask {

            // Both branches pass their result list to the same FileListCallback.
            val callback = FileListCallback(this)

            // Content-URI paths are listed by FileUtils.listDocuments, which is given the callback
            // directly.
            if (FileUtils.isContentUri(activity, currPath)) {
                FileUtils.listDocuments(
                    activity = activity,
                    source = currPath,
                    showHidden = showHidden,
                    callBack = callback
                )

            } else {
                // Maps absolute paths to values. Each matched entry is removed inside the loop.
                val folders = FileUtils.getFolderSizes(activity, currPath)

                val files = ArrayList<FileDirItem>()
                val base = File(currPath).listFiles()
                // listFiles returns null when currPath is not a readable directory. The callback
                // then gets an empty list.
                if (base == null) {
                    callback.invoke(files)
                    return@runTask Unit
                }

                for (file in base) {
                    // Names starting with '.' are skipped unless showHidden is set.
                    if (!showHidden && file.name.startsWith('.')) {
                        continue
                    }
                    val path = file.absolutePath
                    val fileName = PathUtils.getFilenameFromPath(path)
                    val size = file.length()

                    val folderSize = folders[path]
                    folders.remove(path)

                    // An entry found in folders is stored with isDirectory false and with its
                    // mapped value as modified. A directory absent from the map gets a child count
                    // from FileItemUtils.countChildren and a modified of 0.
                    val isDirectory = folderSize == null && file.isDirectory
                    val childCount = if (isDirectory) {
                        FileItemUtils.countChildren(file, showHidden)
                    } else {
                        0
                    }

                    files.add(
                        FileDirItem(
                            path = path,
                            name = fileName,
                            isDirectory = isDirectory,
                            children = childCount,
                            size = size,
                            modified = folderSize ?: 0L
                        )
                    )
                }

                callback.invoke(files)
            }
        }
    }

}
