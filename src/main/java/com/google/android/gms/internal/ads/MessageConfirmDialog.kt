/*
 * Builds and shows the dialog in init, with no title bar and the given message. The Done and close
 * views get listeners that are handed both the dialog and this instance. Because the dialog is not
 * cancelable, those listeners are the only way to close it.
 */
package com.google.android.gms.internal.ads

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.TextView
import app.dialogs.DialogCancelListener
import app.dialogs.DialogConfirmListener
import sas.gallery.R

/** The app's yes/no dialog with a message: Done calls callback(true), the close icon callback(false). */
class MessageConfirmDialog(activity: Activity, message: String, @JvmField val callback: (Boolean) -> Unit) {
    init {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and taps outside the dialog do not close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_unfavourite)
        dialog.findViewById<TextView>(R.id.message).text = message
        dialog.findViewById<TextView>(R.id.tvDone).setOnClickListener(DialogConfirmListener(dialog, this))
        dialog.findViewById<android.view.View>(R.id.ivClose).setOnClickListener(DialogCancelListener(dialog, this))
        dialog.show()
    }
}
