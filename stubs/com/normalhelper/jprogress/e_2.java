// Stand-in for the progress HUD of com.normalhelper.jprogress (not served): a dialog with a spinning
// indicator. BaseClickActivity creates one and sets its style.
package com.normalhelper.jprogress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public final class e_2 {
    public enum c_2 {
        SPIN_INDETERMINATE
    }

    public final Dialog dialog;
    public final ProgressBar progressBar;

    public e_2(Context context) {
        progressBar = new ProgressBar(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(progressBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Sets the style of the indicator; SPIN_INDETERMINATE spins with no progress value. */
    public e_2 a(c_2 style) {
        progressBar.setIndeterminate(style == c_2.SPIN_INDETERMINATE);
        return this;
    }
}
