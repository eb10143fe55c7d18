/*
 * Shows the favourites collection in a grid. It reloads on every resume through MediaFetchTask
 * under the folder key "favorites" and cancels the fetch on destroy. Loaded items are held in the
 * shared companion list favoriteMedia, which updateGridSpacing reads to build the spacing
 * decoration. The hide and share buttons forward to the grid's MediaAdapter, insertItems deletes
 * the media files it is given, and deleteItems renumbers grid positions per section.
 */
package sas.gallery.activity

import app.gallery.callbacks.BaseProgressActivity
import app.gallery.callbacks.FavouriteLoadCallback
import app.gallery.callbacks.FavouritesLoadedCallback
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.gallery.media.MediaAdapter
import app.loader.MediaFetchTask
import app.playback.ForwardingCallback
import com.google.android.gms.internal.ads.PathUtils
import app.folders.getPrefs
import sas.gallery.callbacks.TrashDao
import kotlinx.android.synthetic.main.activity_favourite.*
import sas.gallery.R
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader
import w2.FileOperations
import w2.StorageChecks
import sas.gallery.utilities.GridSpacingItemDecoration
import sas.gallery.models.FileDirItem as FileItem
import java.util.ArrayList

class FavouriteActivity : BaseProgressActivity() , TrashDao
{

    private var loadTask: MediaFetchTask? = null
    // Preference key for the view type and the key the fetch task loads; setupToolbar resets it to
    // "favorites".
    @JvmField var folderKey: String = "favorites"

    @JvmField val dateFormat = ""
    @JvmField val timeFormat = ""
    private val searchText = ""
    // Passed to hideSelected by the hide button; this class never changes it from true.
    var isHidden : Boolean = true

    companion object {
        /**
         * Shared by all instances; updateGridSpacing reads it.
         */
        @JvmField var favoriteMedia = ArrayList<MediaItem>()
    }


    private var hideProgressHandler = Handler()
    private var showProgressHandler = Handler()

    fun updateGridSpacing(activity: FavouriteActivity) {
        val media = favoriteMedia
        // Same spacing logic as the folder picker, keyed by folderKey. A new decoration is swapped
        // in only when its string form differs from the current one.
        if (activity.getPrefs().getFolderViewType(activity.folderKey) == 1) {
            val columnCnt = activity.getPrefs().getMediaColumnCnt()

            val spacing = activity.getPrefs().getThumbnailSpacing()


            val useGridPosition = media.firstOrNull() is
                    SectionHeader

            var itemDecoration: GridSpacingItemDecoration? = null
            if (activity.media_grid!!.itemDecorationCount > 0) {
                itemDecoration = activity.media_grid!!.getItemDecorationAt(0) as GridSpacingItemDecoration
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
            if (itemDecoration.toString() != newItemDecoration.toString()) {
                if (itemDecoration != null) {
                    activity.media_grid!!.removeItemDecoration(itemDecoration)
                }
                activity.media_grid!!.addItemDecoration(newItemDecoration)
            }
        }
    }


    override fun setupViews() {
        imgBack.setOnClickListener {
            onBackPressed()
        }

        // Both rows use this activity as listener, so their clicks land in onClick.
        llHideOpt.setOnClickListener(this)
        llShareOpt.setOnClickListener(this)
    }

    override fun setupToolbar() {
        folderKey = "favorites"

        // Pull-to-refresh reloads the favourites.
        media_refresh_layout!!.setOnRefreshListener(ForwardingCallback(this))

    }

   fun loadFavorites() {
        loadTask?.let {
            // The cancelled flag on the repository and cancel(true) are both set on the previous
            // task before it is replaced.
            it.repository.cancelled = true
            it.cancel(true)
        }

        loadTask = MediaFetchTask(applicationContext, folderKey,  false, FavouritesLoadedCallback(this))

       loadTask!!.execute()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun setupListeners() {
    }

    fun getMediaAdapter(): MediaAdapter? {
        return media_grid!!.adapter as? MediaAdapter
    }


    override fun clearAll() {
        // Clearing starts a fresh favourites fetch.
        loadFavorites()
    }

    override fun insertItems(items: ArrayList<FileItem>) {
        val updatedItems = ArrayList<FileItem>()
        items.forEach {
            // Only paths that are not excluded and pass `PathUtils.isMediaFile` are deleted; an empty result
            // returns without deleting.
            val canAdd = !StorageChecks.isPathExcluded(activity, it.path) && PathUtils.isMediaFile(it.path)
            if (canAdd) updatedItems.add(it)
        }

        if (updatedItems.isEmpty()) {
            return
        }

        // Unlike the folder picker, no toast announces the deletion; FavouriteLoadCallback
        // receives the filtered list.
        FileOperations.deleteFiles(this, updatedItems, FavouriteLoadCallback(updatedItems, this))
    }

    override fun deleteItems(items: ArrayList<MediaItem>) {
        // Positions count within each section: [header, A, header, B, C] gives A=0, B=0, C=1.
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

        // The cast assumes the first decoration is a GridSpacingItemDecoration.
        if (media_grid!!.itemDecorationCount > 0) {
            (media_grid!!.getItemDecorationAt(0) as GridSpacingItemDecoration).items = items
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.imgBack -> {
                onBackPressed()
            }
            R.id.llHideOpt -> {
                // Clicks are ignored while the grid has no `MediaAdapter`.
                if (getMediaAdapter() != null)
                    getMediaAdapter()!!.hideSelected(isHidden)
            }

            R.id.llShareOpt -> {
                if (getMediaAdapter() != null)
                    getMediaAdapter()!!.shareSelected()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favourite)
    }
    /** The view lookup the Java callbacks use. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    // Same plain findViewById lookup as findCachedViewById.
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onResume() {
        super.onResume()
        // Every return to the screen refetches, cancelling any fetch still running.
        loadFavorites()
    }

    override fun onDestroy() {
        // A fetch still running is cancelled, so its callback never reaches the closed screen.
        loadTask?.cancel(true)
        super.onDestroy()
    }
}
