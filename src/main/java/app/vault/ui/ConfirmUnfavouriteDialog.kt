/*
 * Shows a modal confirmation dialog as soon as it is constructed; the user can leave only through
 * the close icon, which just dismisses, or the done button, which also notifies the listener.
 */
package app.vault.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import sas.gallery.R

class ConfirmUnfavouriteDialog(
    private val activity: BaseActivity,
    private val listener: UnfavouriteCallback
) {
    private val contentView: View = activity.layoutInflater.inflate(R.layout.dialog_confirm_unfavourite, null)
    private val dialog = Dialog(activity)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored, so the two buttons are the only ways out.
        dialog.setCancelable(false)
        dialog.setContentView(contentView)
        // A transparent window background lets the inflated layout's own background set the
        // dialog's visible shape.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val dialogCloseButton = dialog.findViewById<View>(R.id.ivClose) as ImageView
        val message = dialog.findViewById<View>(R.id.message) as TextView
        message.text = activity.getString(R.string.msg_enable_fake_vault)
        dialogCloseButton.setOnClickListener {
            dismiss()
        }

        val done = dialog.findViewById<View>(R.id.tvDone) as TextView
        done.setOnClickListener {
            // Dismisses before the callback, so onDone runs with the dialog already closed.
            dismiss()
            listener.onDone()
        }

        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
