/*
 * On cancel, reports false to the callback parked in BaseActivity.pendingCallback, if there is
 * one, then clears it so it can't fire again.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function1;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final void onCancel(DialogInterface dialogInterface) {
        Function1 callback = BaseActivity.pendingCallback;
        if (callback != null) {
            callback.invoke(false);
        }
        BaseActivity.pendingCallback = null;
    }
}
