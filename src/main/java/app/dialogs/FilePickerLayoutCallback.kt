package app.dialogs

import android.view.View
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import sas.gallery.R

/** Once the picker's list is laid out, its fast scroller learns the content height and position. */
class FilePickerLayoutCallback(private val view: View) : () -> Unit {
    override fun invoke() {
        val list = view.findViewById<MyRecyclerView>(R.id.filepicker_list)
        view.findViewById<FastScroller>(R.id.filepicker_fastscroller).apply {
            setContentHeight(list.computeVerticalScrollRange())
            setScrollToY(list.computeVerticalScrollOffset())
        }
    }
}
