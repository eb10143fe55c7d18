package app.dialogs

import android.view.View
import com.advancehelper.views.FastScroller
import kotlin.jvm.internal.Ref
import sas.gallery.R
import sas.gallery.models.FileDirItem

/** The picker's fast-scroller bubble shows the name of the folder reached. */
class FilePickerScrollCallback(
    private val view: View,
    private val items: Ref.ObjectRef<List<FileDirItem>>,
    private val dialog: FilePickerDialog
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = items.element.getOrNull(position) ?: return
        view.findViewById<FastScroller>(R.id.filepicker_fastscroller).updateBubbleText(item.name)
    }
}
