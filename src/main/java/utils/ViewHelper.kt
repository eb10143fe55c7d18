package utils

import android.view.View
import android.view.ViewTreeObserver

/** View helpers of the media screens. */
object ViewHelper {
    /** Runs the callback once, after the view's next layout pass. */
    @JvmStatic
    fun onGlobalLayout(view: View, callback: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        })
    }

    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun isGone(view: View) = view.visibility == View.GONE
}
