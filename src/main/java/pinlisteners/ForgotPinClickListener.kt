package pinlisteners

import android.view.View

/** "Forgot your PIN?" of the vault's PIN pad (kind 2); the vault's issue fills it. */
class ForgotPinClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
