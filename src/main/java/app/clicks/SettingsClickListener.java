/*
 * Routes clicks by caseIndex to a PIN pad key handler, a launch helper from settings, or the file
 * picker's confirm action; any other index does nothing. Each branch casts the target to the type
 * it needs.
 */
package app.clicks;

import android.view.View;

import com.advancehelper.views.PinTab;

import app.dialogs.FilePickerDialog;

import app.premium.LaunchHelper;

import sas.gallery.activity.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public SettingsClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                // Uses the static onKeyClick with the tab, rather than a digit call like the other
                // PIN cases.
                PinTab.onKeyClick((PinTab) this.target);
                return;
            case 1:
                LaunchHelper.Companion.launch((SettingsActivity) this.target);
                return;
            case 2:
                ((FilePickerDialog) this.target).onConfirm();
                return;
            default:
                // the video player view needs no action here
        }
    }
}
