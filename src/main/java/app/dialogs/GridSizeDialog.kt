package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.RadioGroup
import android.widget.TextView
import app.folders.getPrefs
import app.helpers.AppConfig
import kotlin.jvm.internal.Ref
import sas.gallery.R

/**
 * Chooses the grid's column count (1–4): GridSizeListener records the choice, Done
 * (GridSizeConfirmListener) saves it and calls onConfirm.
 */
class GridSizeDialog(activity: Activity, @JvmField val compact: Boolean, @JvmField val onConfirm: () -> Unit) {
    @JvmField val settings: AppConfig = activity.getPrefs()

    init {
        val gridSize = Ref.IntRef()
        gridSize.element = settings.prefs.getInt(if (compact) settings.compactKey else settings.gridKey, settings.mediaColumnCnt)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_grid_size)
        val group = dialog.findViewById<RadioGroup>(R.id.rgGridSize)
        val checked = when (gridSize.element) {
            1 -> R.id.rbGridSize1
            2 -> R.id.rbGridSize2
            4 -> R.id.rbGridSize4
            else -> R.id.rbGridSize3
        }
        group.check(checked)
        group.setOnCheckedChangeListener(GridSizeListener(gridSize))
        dialog.findViewById<TextView>(R.id.tvDone).setOnClickListener(GridSizeConfirmListener(this, gridSize, dialog))
        dialog.show()
    }
}
