package app.gallery.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The bar of actions shown under a selection; clearAll hides it once the selection is done with. */
class BottomBarVertical @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun clearAll() {
        visibility = View.GONE
    }
}
