package sas.gallery.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/** The brightness / volume strip of the viewers, as far as DeferredRunnable uses it. */
class MediaSideScroll(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    @JvmField
    var slideInfoView: View? = null

    companion object {
        @JvmField
        var state = 0
    }
}
