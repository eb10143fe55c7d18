package utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * Showing and hiding views. Java calls these as ViewHelper.x(view, ...); Kotlin either the same way
 * or as extensions (import utils.ViewHelper.beVisibleIf).
 */
object ViewHelper {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** A view that failed to load its picture steps aside, leaving the one below it to show. */
    @JvmStatic
    fun showErrorState(view: View) = hide(view)

    /** Visible when the condition holds, else gone. */
    @JvmStatic
    fun beVisibleIf(view: View, visible: Boolean) = if (visible) show(view) else hide(view)

    @JvmStatic
    @JvmName("beVisibleIfExtension")
    fun View.beVisibleIf(visible: Boolean) = beVisibleIf(this, visible)

    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) = beVisibleIf(view, visible)

    /** Gone when the condition holds, else visible. */
    @JvmStatic
    fun View.beGoneIf(gone: Boolean) = beVisibleIf(this, !gone)

    @JvmStatic
    fun View.goneIf(gone: Boolean) = beGoneIf(gone)

    @JvmStatic
    fun View.isGone(): Boolean = visibility == View.GONE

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
}
