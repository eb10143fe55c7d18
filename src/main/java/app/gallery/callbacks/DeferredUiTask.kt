/*
 * Runs one of two deferred UI jobs, chosen by the constructor used. For the recover-photo screen,
 * it resets the refresh spinner and shows the empty placeholder or the grid. It then builds or
 * updates the RecoverPhotoAdapter and lays out the grid, binds the matching fast scroller, and
 * posts a delayed progress task. After media were hidden from a MediaListPresenter, it clears
 * search and selection, ends action mode, raises the refresh flags and may show a toast. The mode,
 * target and payload fields carry the constructor's arguments to run(), and the recovered media
 * are read from the static RecoverPhotoDateWiseActivity.recoveredMedia list.
 */
package app.gallery.callbacks

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.gallery.directories.VaultFragment
import utils.ViewHelper.beGoneIf
import utils.ViewHelper.beVisibleIf
import utils.ViewHelper.isGone
import app.folders.config
import app.gallery.media.MediaListPresenter
import app.gallery.media.RecoverPhotoAdapter
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import app.gallery.views.BottomBarVertical

import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyGridLayoutManager
import com.advancehelper.views.MyRecyclerView
import com.advancehelper.views.MyTextView

import java.io.Serializable
import java.util.ArrayList

import kotlin.jvm.internal.Ref

import sas.gallery.R
import sas.gallery.activity.FavouriteActivity
import sas.gallery.activity.MainActivity
import sas.gallery.activity.MediaActivity
import sas.gallery.activity.RecoverPhotoDateWiseActivity

class DeferredUiTask : Runnable {

    /**
     * 0 selects the recover-photo refresh and 1 the hide-completion job; run() sends any value
     * other than 0 to the second job.
     */
    private var mode = 0
    /**
     * Holds either the RecoverPhotoDateWiseActivity or the MediaListPresenter, matching mode; each
     * constructor assigns it, so the lateinit is always set before run().
     */
    private lateinit var target: Any
    /**
     * Always false in mode 0, so there the empty placeholder depends only on whether the media
     * list is empty.
     */
    private var showToast: Boolean = false
    /**
     * In mode 1 this is the Ref box itself, so run() reads whatever list the box holds when the
     * task runs, not when it was built.
     */
    private lateinit var payload: Serializable

    constructor(activity: RecoverPhotoDateWiseActivity, media: ArrayList<MediaItem>) {
        mode = 0
        target = activity
        payload = media
        showToast = false
    }

    constructor(presenter: MediaListPresenter, showToast: Boolean, selectedList: Ref.ObjectRef<ArrayList<Medium>>) {
        mode = 1
        target = presenter
        this.showToast = showToast
        payload = selectedList
    }

    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as RecoverPhotoDateWiseActivity
                // This list is only checked for emptiness; the adapter below is filled from the
                // static recoveredMedia instead.
                val media = payload as ArrayList<MediaItem>

                (activity.cachedView(R.id.media_refresh_layout) as SwipeRefreshLayout).isRefreshing = false

                (activity.cachedView(R.id.media_empty_text_placeholder) as MyTextView).beVisibleIf(media.isEmpty() && !showToast)
                (activity.cachedView(R.id.media_empty_text_placeholder_2) as MyTextView).visibility = View.GONE
                // The text is set only after visibility is decided, and the grid is then shown
                // exactly when the placeholder is gone.
                if ((activity.cachedView(R.id.media_empty_text_placeholder) as MyTextView).visibility == View.VISIBLE) {
                    (activity.cachedView(R.id.media_empty_text_placeholder) as MyTextView).text =
                            activity.getString(R.string.no_media_with_filters)
                }
                (activity.cachedView(R.id.media_grid) as MyRecyclerView).beVisibleIf(
                        (activity.cachedView(R.id.media_empty_text_placeholder) as MyTextView).isGone())

                // Key for the per-folder settings: "show_all" when every folder is shown,
                // otherwise the current folder filter.
                val showAll = if (activity.showAllFolders) {
                    "show_all"
                } else {
                    activity.folderFilter
                }

                val viewType = activity.config.getFolderViewType(showAll)
                // Horizontal scrolling needs both the setting and view type 1; for example, the
                // setting on with view type 2 still gives the vertical scroller. Either scroller
                // shows only while the grid is visible.
                val allowHorizontalScroll = activity.config.scrollHorizontally && viewType == 1
                (activity.cachedView(R.id.media_vertical_fastscroller) as FastScroller).beVisibleIf(
                        (activity.cachedView(R.id.media_grid) as MyRecyclerView).visibility == View.VISIBLE && !allowHorizontalScroll)
                (activity.cachedView(R.id.media_horizontal_fastscroller) as FastScroller).beVisibleIf(
                        (activity.cachedView(R.id.media_grid) as MyRecyclerView).visibility == View.VISIBLE && allowHorizontalScroll)
                (activity.cachedView(R.id.media_refresh_layout) as SwipeRefreshLayout).isEnabled = true

                if (!activity.showAllFolders) {
                    // When a single folder is shown, nothing has been recovered and a media filter
                    // is set, run() stops here, so the adapter, scroller binding and delayed
                    // progress task below are all skipped.
                    if (RecoverPhotoDateWiseActivity.recoveredMedia.size <= 0 && activity.config.filterMedia > 0) {
                        if (activity.folderFilter == "favorites") {
                        } else if (activity.folderFilter == "recycle_bin") {
                        }
                        return
                    }
                }

                Log.d("recoverphoto1232", "setupAdapter: " + RecoverPhotoDateWiseActivity.recoveredMedia.size)
                // Three cases follow: with no adapter one is built and the grid is configured, an
                // existing adapter is left untouched while search text is present, and otherwise
                // the existing adapter receives the current recoveredMedia.
                val currAdapter = (activity.cachedView(R.id.media_grid) as MyRecyclerView).adapter
                if (currAdapter == null) {
                    Log.d("recoverphoto1232", "setupAdapter: Current adapter null")
                    val fastscroller = (if (activity.config.scrollHorizontally) activity.cachedView(R.id.media_horizontal_fastscroller) else activity.cachedView(R.id.media_vertical_fastscroller)) as FastScroller

                    // The new adapter gets a shallow copy, so later changes to the static list do
                    // not alter its contents until updateMedia is called.
                    val currentMedia = RecoverPhotoDateWiseActivity.recoveredMedia.clone() as ArrayList<MediaItem>

                    val folderFilter = activity.folderFilter
                    val gridView = activity.cachedView(R.id.media_grid) as MyRecyclerView

                    RecoverPhotoAdapter(activity, currentMedia, activity, folderFilter, gridView, true, RecoverPhotoItemClickCallback(activity)).apply {
                        (activity.cachedView(R.id.media_grid) as MyRecyclerView).adapter = this
                        // The layout animation is scheduled only when the adapter is first
                        // created, and only for view type 2.
                        if (activity.config.getFolderViewType(showAll) == 2) {
                            (activity.cachedView(R.id.media_grid) as MyRecyclerView).scheduleLayoutAnimation()
                        }
                    }

                    // View type 1 uses the configured column count with no margins; any other type
                    // becomes one vertical column with small_margin above and below.
                    if (activity.config.getFolderViewType(showAll) == 1) {
                        ((activity.cachedView(R.id.media_grid) as MyRecyclerView).layoutManager as MyGridLayoutManager).apply {
                            ((activity.cachedView(R.id.media_grid) as MyRecyclerView).layoutParams as RelativeLayout.LayoutParams).apply {
                                topMargin = 0
                                bottomMargin = 0
                            }

                            if (activity.config.scrollHorizontally) {
                                // 0 and 1 are the horizontal and vertical orientation constants of
                                // GridLayoutManager.
                                setOrientation(0)
                            } else {
                                setOrientation(1)
                            }
                            setSpanCount(activity.config.mediaColumnCnt)
                            // The lookup is built from the activity's grid adapter and this
                            // manager, after the adapter was attached above.
                            spanSizeLookup = RecoverSpanSizeLookup(activity.getGridAdapter(), this)
                        }
                    } else {
                        ((activity.cachedView(R.id.media_grid) as MyRecyclerView).layoutManager as MyGridLayoutManager).apply {
                            setSpanCount(1)
                            setOrientation(1)
                            val margin = activity.resources.getDimension(R.dimen.small_margin).toInt()

                            ((activity.cachedView(R.id.media_grid) as MyRecyclerView).layoutParams as RelativeLayout.LayoutParams).apply {
                                topMargin = margin
                                bottomMargin = margin
                            }
                        }
                    }

                    // Spacing is refreshed after the layout manager and margins change, and again
                    // in the update branch below.
                    RecoverPhotoDateWiseActivity.updateGridSpacing(activity)
                } else if (activity.searchText.length > 0) {
                    Log.d("recoverphoto1232", "setupAdapter: Current adapter else")
                } else {
                    Log.d("recoverphoto1232", "setupAdapter: Current adapter not null")

                    (currAdapter as RecoverPhotoAdapter).updateMedia(RecoverPhotoDateWiseActivity.recoveredMedia)
                    RecoverPhotoDateWiseActivity.updateGridSpacing(activity)
                }

                val viewTypeFiles = activity.config.getFolderViewType(showAll)
                // This is the same rule as the earlier visibility check; here each scroller also
                // gets its axis, and the one not in use is hidden.
                val scrollHorizontally = activity.config.scrollHorizontally && viewTypeFiles == 1
                (activity.cachedView(R.id.media_vertical_fastscroller) as FastScroller).setHorizontal(false)
                (activity.cachedView(R.id.media_vertical_fastscroller) as FastScroller).beGoneIf(scrollHorizontally)
                (activity.cachedView(R.id.media_horizontal_fastscroller) as FastScroller).setHorizontal(true)
                (activity.cachedView(R.id.media_horizontal_fastscroller) as FastScroller).beVisibleIf(scrollHorizontally)

                val sorting = activity.config.getFolderSorting(showAll)
                // Only the scroller in use is bound to the grid and refresh layout, with a
                // callback that receives the folder's sorting.
                if (scrollHorizontally) {
                    (activity.cachedView(R.id.media_horizontal_fastscroller) as FastScroller).setViews(
                            activity.cachedView(R.id.media_grid) as MyRecyclerView,
                            activity.cachedView(R.id.media_refresh_layout) as SwipeRefreshLayout,
                            RecoverHorizontalScrollCallback(activity, sorting)
                    )
                } else {
                    (activity.cachedView(R.id.media_vertical_fastscroller) as FastScroller).setViews(
                            activity.cachedView(R.id.media_grid) as MyRecyclerView,
                            activity.cachedView(R.id.media_refresh_layout) as SwipeRefreshLayout,
                            RecoverVerticalScrollCallback(activity, sorting)
                    )
                }
                // Handler() binds to the looper of the thread running this task, and the progress
                // runnable runs 500 ms later.
                Handler().postDelayed(androidx.activity.RecoveryProgressRunnable(activity, 3), 500L)
            }
            else -> {
                // Mode 1 runs after selected media were hidden; every mode other than 0 lands
                // here.
                val presenter = target as MediaListPresenter
                val selectedList = payload as Ref.ObjectRef<ArrayList<Medium>>
                val activity: AppCompatActivity = presenter.activity
                // In MediaActivity, a non-empty search is cleared by clicking the close button, so
                // it is reset the same way as a user tap.
                if (activity is MediaActivity) {
                    val text = activity.findViewById<EditText>(R.id.etSearch).text
                    if (text.isNotEmpty() && activity.findViewById<View>(R.id.imgClose) != null) {
                        activity.findViewById<ImageView>(R.id.imgClose).performClick()
                    }
                }
                val bar: BottomBarVertical? = presenter.bottomBar
                // The bottom bar may be null, and then clearAll is skipped; action mode is
                // finished either way.
                bar?.clearAll()
                presenter.finishActMode()
                MainActivity.refreshRequested = true
                // Both static flags are raised whichever activity hosts the presenter.
                VaultFragment.refreshRequested = true
                if (activity is FavouriteActivity) {
                    Log.d("TAG", "onResume: FavouritActivity - > refresh")
                    // FavouriteActivity reloads its favorites right away rather than waiting on a
                    // flag.
                    activity.loadFavorites()
                }

                if (showToast) {
                    // Only the first selected item picks the message: type 2 gets the video text,
                    // type 1 the image text, and any other type no toast.
                    if (selectedList.element[0].type == 2) {
                        Toast.makeText(activity, "Video hide successfully.", Toast.LENGTH_SHORT).show()
                    } else if (selectedList.element[0].type == 1) {
                        Toast.makeText(activity, "Image hide successfully.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
