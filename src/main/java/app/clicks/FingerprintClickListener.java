/*
 * Handles three clicks chosen by caseIndex: digit 7 on the PIN pad, toggling fingerprint unlock on
 * the vault settings screen, and dismissing a dialog. The fingerprint toggle keeps three things in
 * step: the switch image, the stored config flag and the activity's isFingerprintOff field.
 */
package app.clicks;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.advancehelper.views.PinTab;

import app.folders.FolderUtilsKt;

import app.compat.ThemeHelper;

import sas.gallery.R;
import sas.gallery.activity.VaultSettingsActivity;

public final class FingerprintClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int caseIndex;

    public FingerprintClickListener(KeyEvent.Callback target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                tab.onDigitPressed("7");
                return;
            }
            case 1: {
                VaultSettingsActivity activity = (VaultSettingsActivity) this.target;
                // fingerprint unlock can only be toggled while the lock is enabled
                if (FolderUtilsKt.getConfig(activity).isAppLockEnabled()) {
                    // isFingerprintOff holds the current state, so each tap flips it. When off,
                    // the switch shows on and fingerprint is enabled in config; when on, the
                    // reverse happens.
                    if (activity.isFingerprintOff) {
                        ImageView fingerprintSwitch = (ImageView) activity.findCachedViewById(R.id.imgUnlockWithFingerPrintRight);
                        fingerprintSwitch.setImageDrawable(ThemeHelper.Drawables.getDrawable(activity, R.drawable.ic_switch_on));
                        FolderUtilsKt.getConfig(activity).setFingerprintEnabled(true);
                        activity.isFingerprintOff = false;
                    } else {
                        ImageView fingerprintSwitch = (ImageView) activity.findCachedViewById(R.id.imgUnlockWithFingerPrintRight);
                        fingerprintSwitch.setImageDrawable(ThemeHelper.Drawables.getDrawable(activity, R.drawable.ic_switch_off));
                        FolderUtilsKt.getConfig(activity).setFingerprintEnabled(false);
                        activity.isFingerprintOff = true;
                    }
                } else {
                    // With the lock disabled nothing is changed; only a short toast appears.
                    Toast.makeText(activity, "Please enable lock first", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Every caseIndex other than 0 and 1 treats the target as a Dialog.
            default:
                ((Dialog) this.target).dismiss();
        }
    }
}
