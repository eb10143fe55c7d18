/*
 * Keeps a ViewPager of pictures and a thumbnail strip on the same index into media. updateMedia
 * rebuilds the filtered list and both adapters, and onPageSelected moves the title, the strip's
 * highlight and the slideshow timer to each new page. Deleting excludes the path and refreshes at
 * once, before the file is removed. Slideshow steps are queued on slideshowHandler one at a time,
 * and stopSlideshow, Back and onDestroy clear them.
 */
package sas.gallery.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.folders.getPrefs
import app.gallery.callbacks.ImagePreviewRemoveCallback
import app.gallery.callbacks.ImagePreviewRenameCallback
import app.gallery.callbacks.ImagePreviewSlideshowCallback
import app.gallery.directories.ItemCenterSnapListener
import app.gallery.media.MediaPreviewPagerAdapter
import app.gallery.media.SlideTimeAdapter
import app.gallery.media.ThumbnailAdapter
import app.gallery.tasks.ActivityRunnable
import app.rename.RenameDialog
import callbacks.SlideTimeListener
import com.advancehelper.views.MyViewPager
import com.google.gson.internal.ContextUtils
import sas.gallery.R
import sas.gallery.models.FileDirItem
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import w2.FileOperations
import java.io.File

/**
 * The photo viewer: pages through the pictures of the list it was opened from (mediaItems), starting
 * at the "path" extra, with a strip of thumbnails; rename, delete and a slideshow.
 */
class ImagePreviewActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {
    companion object {
        /** The list the opening screen shows; set before the viewer starts. */
        @JvmField
        var mediaItems = ArrayList<MediaItem>()

        /** The favourites screen's name for mediaItems. */
        var previewMedia: ArrayList<MediaItem>
            get() = mediaItems
            set(value) {
                // Both names read and write the one static field, so either sees the list the
                // other set.
                mediaItems = value
            }

        /**
         * Interval choices in seconds; each must parse with toInt when picked.
         */
        private val SLIDESHOW_TIMES = arrayListOf("1", "2", "3", "5", "10")
    }

    /**
     * Index into media, not mediaItems; the two differ once videos, excluded or missing files are
     * filtered out.
     */
    @JvmField var currentPosition = 0
    /** Paths left out of the pages while an action on them runs. */
    @JvmField val excludedPaths = HashSet<String>()
    /**
     * Seconds; startSlideshowTimer turns 5 into a 5000 ms delay.
     */
    @JvmField var slideshowInterval = 5
    @JvmField var slideshowMoveBackwards = false
    /**
     * Read by onPageSelected, SlideshowAnimatorListener and Back; cleared by stopSlideshow.
     */
    @JvmField var isSlideshowActive = false
    private var media = ArrayList<Medium>()
    /**
     * Only slideshow steps are posted here, so removing all its callbacks cancels exactly those.
     */
    private val slideshowHandler = Handler(Looper.getMainLooper())

    fun getMediaList(): ArrayList<Medium> = media

    /**
     * These three names do the same uncached findViewById.
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    fun cachedView(id: Int): View? = findViewById(id)

    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Looked up on every use, so only valid after setContentView.
     */
    private val pager get() = findViewById<MyViewPager>(R.id.view_pager)

    private val strip get() = findViewById<RecyclerView>(R.id.rvThumbnails)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        pager.addOnPageChangeListener(this)
        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<View>(R.id.imgRename).setOnClickListener { rename() }
        findViewById<View>(R.id.imgDelete).setOnClickListener { delete() }
        findViewById<View>(R.id.imgSlideshow).setOnClickListener { chooseSlideshowInterval() }
        strip.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // On this first call media is empty, so the start path comes from the "path" extra.
        updateMedia(false)
    }

    /**
     * Pages the list's pictures (not its videos), without excluded or vanished files. The page shown
     * stays on its path; with keepIndex (the shown file is gone) on its place in the list.
     */
    fun updateMedia(keepIndex: Boolean) {
        // Once media is loaded, the shown page is found again by its path, so without keepIndex it
        // stays on the same picture after the list changes.
        val path = if (media.isEmpty()) intent.getStringExtra("path") else media.getOrNull(currentPosition)?.path
        media = mediaItems.filterIsInstance<Medium>().filterTo(ArrayList()) {
            !it.isVideo() && it.path !in excludedPaths && File(it.path).exists()
        }
        // Nothing is left to show, for example once the last picture was deleted, so the viewer
        // closes.
        if (media.isEmpty()) {
            finish()
            return
        }
        val index = media.indexOfFirst { it.path == path }
        // Example: refreshMedia keeps the index, so deleting position 3 of 10 leaves 3 showing the
        // next picture, while deleting position 9 caps it to 8, the new last page.
        currentPosition = if (index == -1 || keepIndex) currentPosition.coerceAtMost(media.size - 1) else index
        val itemWidth = resources.getDimensionPixelSize(R.dimen.thumbnail_size)
        val thumbnails = ThumbnailAdapter(media) { position, x ->
            pager.setCurrentItem(position, false)
            // Scrolls so that x plus half a thumbnail lands at the strip's centre: with x 600,
            // thumbnail 100 and strip 1080 it scrolls by 110 px.
            strip.smoothScrollBy(x + itemWidth / 2 - strip.width / 2, 0)
        }
        // Set before attaching so the first bind already highlights the current thumbnail.
        thumbnails.selectedPosition = currentPosition
        strip.adapter = thumbnails
        strip.setOnTouchListener(ItemCenterSnapListener(resources.displayMetrics.widthPixels, itemWidth, thumbnails))
        // A new pager adapter on each call keeps the pages in step with the filtered list.
        pager.adapter = MediaPreviewPagerAdapter(this, supportFragmentManager, media)
        pager.currentItem = currentPosition
        // Called directly because the pager may not report a page that is already current, and the
        // title and strip must still follow.
        onPageSelected(currentPosition)
    }

    fun refreshMedia() = updateMedia(true)

    override fun onPageSelected(position: Int) {
        currentPosition = position
        findViewById<TextView>(R.id.tvTitle).text = media.getOrNull(position)?.name
        (strip.adapter as? ThumbnailAdapter)?.apply {
            // Rebinds the strip only when the highlight really moves.
            if (selectedPosition != position) {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
        strip.scrollToPosition(position)
        // Every page change restarts the wait, a manual swipe included.
        if (isSlideshowActive) {
            startSlideshowTimer()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /** A tap on a page shows or hides the bars. */
    fun toggleBars() {
        // The top bar's visibility decides, and the strip is set to match it.
        val shown = findViewById<View>(R.id.llTopBar).visibility == View.VISIBLE
        showBars(!shown)
    }

    private fun showBars(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llTopBar).visibility = visibility
        strip.visibility = visibility
    }

    private fun rename() {
        // Nothing to rename when the position has no picture.
        val oldPath = media.getOrNull(currentPosition)?.path ?: return
        RenameDialog(this, oldPath) { ImagePreviewRenameCallback(this, oldPath).invoke(it) }
    }

    private fun delete() {
        val medium = media.getOrNull(currentPosition) ?: return
        AlertDialog.Builder(this, R.style.MyAlertDialogNew)
            .setMessage(R.string.delete_query)
            .setPositiveButton(R.string.ok) { _, _ ->
                val item = FileDirItem(medium.path, medium.name, false)
                // The path leaves the pages before deletion starts; if no picture is left, the
                // viewer finishes here.
                excludedPaths.add(item.path)
                refreshMedia()
                FileOperations.deleteFiles(this, arrayListOf(item), ImagePreviewRemoveCallback(item, this))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun chooseSlideshowInterval() {
        val dialog = Dialog(this)
        val list = RecyclerView(this)
        list.id = R.id.rvSlideTimes
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = SlideTimeAdapter(SLIDESHOW_TIMES, object : SlideTimeListener {
            override fun onClick(view: View, position: Int) = onTimeSelected(SLIDESHOW_TIMES[position].toInt())

            override fun onTimeSelected(seconds: Int) {
                // Saved in preferences before the slideshow callback starts the slideshow.
                getPrefs().prefs.edit().putInt("slideshow_interval", seconds).apply()
                dialog.dismiss()
                ImagePreviewSlideshowCallback(this@ImagePreviewActivity).invoke()
            }
        })
        dialog.setContentView(list)
        dialog.show()
    }

    fun prepareSlideshow() {
        showBars(false)
    }

    /** The next slideshow step after the interval. */
    fun startSlideshowTimer() {
        // Clearing first keeps at most one step pending, however often pages change.
        slideshowHandler.removeCallbacksAndMessages(null)
        if (isSlideshowActive) {
            slideshowHandler.postDelayed(ActivityRunnable(this, 5), slideshowInterval * 1000L)
        }
    }

    fun stopSlideshow() {
        // A second call does nothing.
        if (!isSlideshowActive) {
            return
        }
        isSlideshowActive = false
        slideshowHandler.removeCallbacksAndMessages(null)
        // Ends a step's fake drag that is left open when the slideshow stops mid-animation.
        if (pager.isFakeDragging) {
            pager.endFakeDrag()
        }
        // Clears keep-screen-on and the system UI flags, then shows the top bar and strip again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.systemUiVisibility = 0
        showBars(true)
    }

    /** The slideshow reached the first or last picture. */
    fun onSlideshowEnd(forward: Boolean) {
        stopSlideshow()
        ContextUtils.toast(this, R.string.slideshow_ended, android.widget.Toast.LENGTH_SHORT)
    }

    override fun onBackPressed() {
        // Back first only ends a running slideshow; the next Back leaves.
        if (isSlideshowActive) {
            stopSlideshow()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Drops pending steps so none runs after the activity is destroyed.
        slideshowHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
