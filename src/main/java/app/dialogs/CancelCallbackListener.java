package app.dialogs;

import android.content.DialogInterface;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function1;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final void onCancel(DialogInterface dialogInterface) {
        // Reports false once, then clears the pending callback so it cannot fire twice.
        Function1 function1 = BaseActivity.pendingCallback;
        if (function1 != null) {
            function1.invoke(false);
        }
        BaseActivity.pendingCallback = null;
    }
}
