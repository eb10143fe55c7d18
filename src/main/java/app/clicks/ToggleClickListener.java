/*
 * Dispatches clicks by caseIndex: digit 1 on the PIN pad, back from the hidden-media screen, a
 * premium helper dialog from settings, and the show-hidden toggle in the file picker; other
 * indices do nothing. The picker toggle keeps isHiddenShown and showHidden equal, reloads the
 * listing and swaps the eye icon.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.advancehelper.views.PinTab;

import app.dialogs.FilePickerDialog;

import jg.PremiumHelper;

import sas.gallery.R;
import sas.gallery.activity.AddHiddenMediaActivity;
import sas.gallery.activity.SettingsActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public ToggleClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                tab.onDigitPressed("1");
                return;
            }
            case 1:
                ((AddHiddenMediaActivity) this.target).onBackPressed();
                return;
            case 2: {
                SettingsActivity activity = (SettingsActivity) this.target;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // The dialog goes through the settings activity's support fragment manager.
                PremiumHelper.a_2.a().dialogManager.showDialog(supportFragmentManager, -1, null, null);
                return;
            }
            case 3: {
                FilePickerDialog dialog = (FilePickerDialog) this.target;
                // The current state is read before either flag is written, so each tap flips it.
                boolean hiddenShown = dialog.isHiddenShown;
                AppCompatActivity activity = dialog.activity;
                View root = dialog.view;
                // toggle whether hidden files are listed
                if (!hiddenShown) {
                    dialog.isHiddenShown = true;
                    dialog.showHidden = true;
                    // Items are reloaded only after both flags change, so the new listing uses the
                    // updated setting; showing hidden files switches the icon to the hide
                    // drawable.
                    dialog.reloadItems();
                    ((ImageView) root.findViewById(R.id.ivHide))
                            .setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_hide_vector));
                } else {
                    dialog.isHiddenShown = false;
                    dialog.showHidden = false;
                    // Hiding again resets both flags before the reload and restores the unhide
                    // drawable.
                    dialog.reloadItems();
                    ((ImageView) root.findViewById(R.id.ivHide))
                            .setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unhide_vector));
                }
                return;
            }
            default:
                // the video player view needs no action here
        }
    }
}
