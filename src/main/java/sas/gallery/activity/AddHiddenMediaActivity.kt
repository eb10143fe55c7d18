package sas.gallery.activity

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import app.clicks.ToggleClickListener
import app.gallery.callbacks.AddHiddenListCallback
import app.gallery.callbacks.AddHiddenMediaSelectionCallback
import app.gallery.callbacks.AddHiddenVerticalScrollCallback
import app.gallery.callbacks.HiddenMediaSpanSizeLookup
import app.folders.getPrefs
import app.gallery.media.DeleteSelectedFiles
import app.gallery.media.MediaListPresenter
import app.helpers.TaskRunner
import com.applovin.exoplayer2.a.o0_2
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyGridLayoutManager
import com.advancehelper.views.MyRecyclerView
import data.MediaRepository
import utils.DialogUtils
import sas.gallery.R
import sas.gallery.callbacks.TrashDao
import sas.gallery.models.FileDirItem
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import java.io.File

/**
 * The vault's picker of media to hide: the visible photos and videos of every folder, in sections
 * by folder; the tapped ones are selected (the title counts them) and Hide gives them a leading dot.
 * A long press opens the selection menu of MediaListPresenter; as its host this screen deletes the
 * files it hands on and lists the media again after a rename or move.
 */
class AddHiddenMediaActivity : BaseActivity(), TrashDao {
    companion object {
        /** The media shown, as the list and its pull-to-refresh read them. */
        @JvmField
        var mediaItems = ArrayList<MediaItem>()
    }

    @JvmField
    val selectedMedia = ArrayList<Medium>()

    @JvmField
    var dateFormat = ""

    @JvmField
    var timeFormat = ""

    private var mediaAdapter: MediaListPresenter? = null
    private val viewCache = HashMap<Int, View?>()

    fun findViewCached(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    fun getMediaAdapter() = mediaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_hidden_media)
        findViewCached(R.id.imgBack)!!.setOnClickListener(ToggleClickListener(this, 1))
        findViewCached(R.id.tvHide)!!.setOnClickListener {
            if (selectedMedia.isNotEmpty()) AddHiddenListCallback(this).invoke(selectedMedia.mapTo(ArrayList()) { it.path })
        }
        (findViewCached(R.id.media_refresh_layout) as SwipeRefreshLayout).setOnRefreshListener(o0_2(this, 0))
        refreshMedia()
    }

    /** Lists the media again in the background and shows them. */
    fun refreshMedia() {
        TaskRunner.runInBackground {
            val repository = MediaRepository(this)
            val media = ArrayList<Medium>()
            repository.getFolders(false).forEach {
                media.addAll(repository.getMedia(it, false, false, false, false, true, ArrayList(), false, false, HashMap(), HashMap()))
            }
            val items = repository.groupMediaByDate(media, "", 0, false)
            runOnUiThread { showMedia(items) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showMedia(items: ArrayList<MediaItem>) {
        if (isDestroyed) return
        mediaItems = items
        selectedMedia.clear()
        (findViewCached(R.id.media_refresh_layout) as SwipeRefreshLayout).isRefreshing = false
        val grid = findViewCached(R.id.media_grid) as MyRecyclerView
        val adapter = MediaListPresenter(this, items, this, grid, AddHiddenMediaSelectionCallback(this))
        mediaAdapter = adapter
        val layoutManager = MyGridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = HiddenMediaSpanSizeLookup(adapter, layoutManager)
        grid.layoutManager = layoutManager
        grid.adapter = adapter
        (findViewCached(R.id.media_vertical_fastscroller) as FastScroller).setViews(grid, null, AddHiddenVerticalScrollCallback(this, 0) as (Int) -> Unit)
    }

    override fun clearAll() = refreshMedia()

    override fun close() = refreshMedia()

    override fun deleteItems(items: ArrayList<MediaItem>) {}

    /**
     * The deleted media go to the recycle bin when it is on; the spinner closes after. With "delete
     * empty folders" on, the folders left without files go too (DeleteSelectedFiles).
     */
    override fun tryDeleteFiles(items: ArrayList<FileDirItem>) {
        val adapter = mediaAdapter ?: return
        DialogUtils.removeFiles(this, items) {
            runOnUiThread { adapter.progressDialog?.dismiss() }
            if (getPrefs().deleteEmptyFolders) {
                val emptied = items.map { it.getParentPath() }.distinct().filterTo(ArrayList()) { File(it).listFiles()?.none { file -> file.isFile } == true }
                DeleteSelectedFiles(adapter, emptied).invoke()
            }
        }
    }
}
