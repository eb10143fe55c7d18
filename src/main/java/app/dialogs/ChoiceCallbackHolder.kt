package app.dialogs

import android.app.Activity

/**
 * A choice dialog as its listeners see it: the activity it runs in and the callback that receives
 * the choice ("None" when the dialog is cancelled).
 */
open class ChoiceCallbackHolder(@JvmField val activity: Activity, @JvmField val callback: (String) -> Unit)
