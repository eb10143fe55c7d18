/*
 * Dispatches clicks by caseIndex: backspace on the PIN pad, showing an ad on the main screen, back
 * navigation in settings, and cancelling the file picker. Cases 0 to 2 return early, and any other
 * index is taken to be the picker.
 */
package app.clicks;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.advancehelper.views.PinTab;

import app.dialogs.FilePickerDialog;

import jg.PremiumHelper;

import app.promo.AdHelper;

import sas.gallery.activity.MainActivity;
import sas.gallery.activity.SettingsActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public NavigationClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                // remove the last entered digit
                if (tab.pin.length() > 0) {
                    String pin = tab.pin;
                    tab.pin = pin.substring(0, pin.length() - 1);
                    tab.updatePinView();
                }
                // Haptic feedback fires even when there was no digit to remove.
                tab.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                PremiumHelper.a_2.a();
                AdHelper.Companion.show(activity, "main_screen", -1);
                return;
            }
            case 2: {
                SettingsActivity activity = (SettingsActivity) this.target;
                // Going through the dispatcher lets any registered back callbacks run instead of
                // calling the activity directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                FilePickerDialog dialog = (FilePickerDialog) this.target;
                dialog.mDialog.dismiss();
                // The picker's result callback receives the string "dismiss" after the dialog
                // closes.
                dialog.onResult.invoke("dismiss");
            }
        }
    }
}
