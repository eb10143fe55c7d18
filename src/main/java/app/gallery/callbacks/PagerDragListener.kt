/*
 * Turns a running ValueAnimator into step-by-step moves of the image pager, passing each frame's
 * change in value to j while the pager's O holds; any exception stops the slideshow.
 */
package app.gallery.callbacks

import android.animation.ValueAnimator

import androidx.viewpager.widget.ViewPager

import com.advancehelper.views.MyViewPager

import sas.gallery.R
import sas.gallery.activity.ImagePreviewActivity

class PagerDragListener(private val activity: ImagePreviewActivity,
                        private val reverse: Boolean) : ValueAnimator.AnimatorUpdateListener {

    private var lastOffset = 0

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val viewPager: MyViewPager? = activity.cachedView(R.id.view_pager) as MyViewPager?

        if (viewPager != null && viewPager.O) {
            val offset = animation.animatedValue as Int
            // Only the change since the previous frame is passed on, and lastOffset starts at 0,
            // so values 0, 120 and 300 give steps 0, 120 and 180, negated when reverse is set.
            val xOffset = offset - lastOffset
            lastOffset = offset
            try {
                (activity.cachedView(R.id.view_pager) as MyViewPager)
                        .j(xOffset * (if (reverse) -1f else 1f))
            } catch (ex: Exception) {
                activity.stopSlideshow()
            }
        }
    }
}
