/*
 * Shows a dialog where the user picks a security question from a spinner and types an answer. The
 * spinner listener copies the selected text and position into two locals that the Done handler
 * reads. Done rejects a missing question or a blank answer with a Snackbar. Otherwise it wraps
 * both values in Ref holders and passes them, with the answer field and the dialog, to
 * SecurityQuestionSaveListener.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import app.base.BaseActivity
import app.folders.prefs
import app.helpers.AppConfig
import kotlin.jvm.internal.Ref
import com.google.android.material.snackbar.Snackbar
import sas.gallery.R

class SecurityQuestionDialog(
    @JvmField val activity: BaseActivity,
    @JvmField val onDone: () -> Unit

) {
    private val prefs = activity.prefs
    /**
     * The same object as prefs, exposed as a public field so code outside this class can reach the
     * settings.
     */
    @JvmField val settings: AppConfig = prefs

    private val view = activity.layoutInflater.inflate(
        R.layout.dialog_set_security_question, null
    )

    init {
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Outside taps do not close the dialog; the close icon dismisses it without saving.
            setCanceledOnTouchOutside(false)
            setContentView(view)
        }

        dialog.run {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val ivClose = findViewById<ImageView>(R.id.ivClose)
            val etSeqAns = findViewById<EditText>(R.id.etSeqAns)
            val spSecQue = findViewById<Spinner>(R.id.spSecQue)

            // Captured by both listeners: the spinner writes these values and the Done handler
            // reads them.
            var pos = 0
            var selStr = ""
            spSecQue.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    selStr = spSecQue.selectedItem as String
                    pos = spSecQue.selectedItemPosition
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            // --- Close Button ---
            ivClose.setOnClickListener { dismiss() }

            findViewById<TextView>(R.id.tvDone).setOnClickListener {

                val answer = etSeqAns.text.toString().trim()

                // Position 0 counts as no question chosen, so leaving the spinner there shows this
                // Snackbar.
                if (pos <= 0 || selStr == "") {
                    Snackbar.make(view, "Please select question.", Snackbar.LENGTH_LONG)
                        .show()

                    return@setOnClickListener
                }

                // The answer is trimmed first, so input such as "   " is rejected here.
                if (answer == "") {
                    Snackbar.make(view, "Please enter valid answer.", Snackbar.LENGTH_LONG).show()

                    return@setOnClickListener
                }

                // SecurityQuestionSaveListener checks the length, saves, dismisses and runs onDone.
                val posRef = Ref.IntRef().apply { element = pos }
                // The values are copied at click time, so later spinner changes do not affect this
                // save.
                val questionRef = Ref.ObjectRef<String>().apply { element = selStr }
                // The dialog itself is passed along, and it is the object that gets dismissed.
                SecurityQuestionSaveListener(posRef, this@SecurityQuestionDialog, etSeqAns, questionRef, this).onClick(it)
            }

            show()
        }
    }

}
