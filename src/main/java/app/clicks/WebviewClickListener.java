/*
 * Handles two clicks: caseIndex 0 sends digit 8 to the PIN pad, and every other value calls
 * onBackPressed on the web view activity. The stored KeyEvent.Callback is cast to whichever type
 * the branch needs.
 */
package app.clicks;

import android.view.KeyEvent;
import android.view.View;

import com.advancehelper.views.PinTab;

import sas.gallery.activity.WebviewActivity;

public final class WebviewClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int caseIndex;

    public WebviewClickListener(KeyEvent.Callback target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                tab.onDigitPressed("8");
                return;
            }
            // Any nonzero caseIndex ends here, so the target must be a WebviewActivity.
            default:
                ((WebviewActivity) this.target).onBackPressed();
        }
    }
}
