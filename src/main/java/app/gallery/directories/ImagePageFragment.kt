package app.gallery.directories

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State
import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.request.RequestOptions
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.fork.SubsamplingScaleImageView
import app.gallery.tasks.DispatchRunnable
import sas.gallery.R
import sas.gallery.activity.ImagePreviewActivity
import sas.gallery.models.Medium
import java.io.File
import kotlin.math.abs

/**
 * One photo page of the viewer: the picture in a gesture view (GIFs in their frame, animated), the
 * subsampling view for deep zoom, put over it once the page shows (GlideLoadCallback, DispatchRunnable
 * case 7). Touches at the base zoom come to handleTouch: a tap toggles the viewer's bars.
 */
class ImagePageFragment : Fragment(), ZoomGestureHandler {
    lateinit var mView: View
    lateinit var medium: Medium
    @JvmField var listener: ImagePreviewActivity? = null
    @JvmField var rotation = 0
    /** The picture's EXIF orientation (-1 unknown). */
    @JvmField var orientation = -1
    @JvmField var isLoading = false
    @JvmField var maxWidth = 0
    @JvmField var maxHeight = 0
    @JvmField var zoomScale = 1f
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var autoZoomEnabled = true
    @JvmField var zoomDelayMs = 100L
    /** The page is the one the pager shows. */
    @JvmField var mIsFragmentVisible = false
    /** The deep-zoom view is set up (once per page). */
    @JvmField var mIsSubsamplingVisible = false
    /** Devices ("brand model", lower case) whose tiles take a fixed density; none is known here. */
    @JvmField val mCustomDpiDevices = ArrayList<String>()
    private var downX = 0f
    private var downY = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        medium = requireArguments().getSerializable("medium") as Medium
        orientation = try { ExifInterface(medium.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1) } catch (e: Exception) { -1 }
        mView = inflater.inflate(R.layout.pager_photo_item, container, false)
        val root = mView as ViewGroup
        resources.displayMetrics.let {
            maxWidth = it.widthPixels
            maxHeight = it.heightPixels
        }
        val gestures = root.findViewById<GestureImageView>(R.id.gestures_view)
        gestures.setOnTouchListener(ZoomTouchListener(this))
        gestures.controller.addOnStateChangeListener(object : GestureController.OnStateChangeListener {
            override fun onStateChanged(state: State) {
                zoomScale = state.zoom
            }

            override fun onStateReset(oldState: State, newState: State) {}
        })
        root.findViewById<SubsamplingScaleImageView>(R.id.subsampling_view).setOnTouchListener(SubsamplingTouchListener(root, this))
        root.findViewById<GestureFrameLayout>(R.id.gif_view_frame).setOnTouchListener(GifFrameTouchListener(root, this))
        refreshImage(true)
        return mView
    }

    /** Loads the picture again, turned by rotation; with addZoomableView the deep-zoom view follows once it shows. */
    fun refreshImage(addZoomableView: Boolean) {
        isLoading = true
        val gif = medium.isGif()
        mView.findViewById<View>(R.id.gif_view_frame).visibility = if (gif) View.VISIBLE else View.GONE
        mView.findViewById<View>(R.id.gestures_view).visibility = if (gif) View.GONE else View.VISIBLE
        val target = mView.findViewById<ImageView>(if (gif) R.id.gif_view else R.id.gestures_view)
        var options = RequestOptions().signature(medium.getThumbnailKey())
        if (rotation != 0) {
            options = options.transform(Rotate(rotation))
        }
        Glide.with(this).load(File(medium.path)).apply(options).listener(GlideLoadCallback(this, addZoomableView)).into(target)
    }

    /** The picture for the deep-zoom view. */
    fun getImageSource(): ImageSource = ImageSource.uri(Uri.fromFile(File(medium.path)))

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        mIsFragmentVisible = menuVisible
        if (menuVisible && view != null && !mIsSubsamplingVisible) {
            handler.postDelayed(DispatchRunnable(this, 7), zoomDelayMs)
        }
    }


    override fun handleTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_UP -> if (abs(event.rawX - downX) < CLICK_DISTANCE && abs(event.rawY - downY) < CLICK_DISTANCE) {
                listener?.toggleBars()
            }
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val DEFAULT_ROTATION = 0
        private const val CLICK_DISTANCE = 20

        /** The zoom that fills the screen's other side with a picture of width x height. */
        @JvmStatic
        fun computeDoubleTapZoom(fragment: ImagePageFragment, width: Int, height: Int): Float {
            if (width == 0 || height == 0) {
                return 2f
            }
            val screenWidth = fragment.maxWidth.toFloat()
            val screenHeight = fragment.maxHeight.toFloat()
            return if (height / width.toFloat() > screenHeight / screenWidth) screenWidth / width else screenHeight / height
        }
    }
}
