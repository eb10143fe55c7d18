package app.startup

import android.app.Activity
import android.view.View
import app.utils.KeyboardUtils

/** Small helpers the list screens call under this name. */
object ViewUtils {
    /** Orders false before true. */
    @JvmStatic
    fun compareBooleans(a: Boolean, b: Boolean): Int = a.compareTo(b)

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) = KeyboardUtils.hideKeyboard(activity, view)

    /** An index counted past Int.MAX_VALUE. */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
