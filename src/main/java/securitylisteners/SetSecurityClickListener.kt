package securitylisteners

import android.view.View

/**
 * The vault tab's "Set Security" / "Enable Lock" button (kind 2): the same job as
 * app.clicks.ActionClickListener case 2, which the vault's issue joins here.
 */
class SetSecurityClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
