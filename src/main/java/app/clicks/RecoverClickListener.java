/*
 * Routes clicks to four actions, choosing by caseIndex and casting the target to match. Recovery
 * goes on to a confirmation dialog only when the adapter has at least one selected image. The lock
 * switch and the track-off option each write state that other code reads: the stored app-lock flag
 * plus the static VaultFragment flag, or the player's track selector parameters.
 */
package app.clicks;

import app.gallery.callbacks.RecoverPhotoLoadCallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.gallery.media.RecoverPhotoAdapter;

import com.advancehelper.views.PinTab;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.internal.ads.ConfirmationDialog;

import app.folders.FolderUtilsKt;

import app.gallery.directories.VaultFragment;

import app.compat.ThemeHelper;

import sas.gallery.R;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;
import sas.gallery.activity.VaultSettingsActivity;
import sas.gallery.videoplayer.VideoPlayerActivity2;

/**
 * caseIndex 0 enters digit 6, 1 starts recovery, 2 flips the vault lock switch. Any other value
 * expects a VideoPlayerActivity2.TrackOffOption.
 */
public final class RecoverClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public RecoverClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                tab.onDigitPressed("6");
                return;
            }
            case 1: {
                RecoverPhotoDateWiseActivity activity = (RecoverPhotoDateWiseActivity) this.target;
                RecoverPhotoAdapter adapter = activity.getAdapter();
                // An empty selection stops here with a toast; otherwise the activity is handed to
                // the dialog through a RecoverPhotoLoadCallback.
                if (adapter.getSelectedImages().size() == 0) {
                    Toast.makeText(activity, "Please select at least one image", Toast.LENGTH_SHORT).show();
                } else {
                    new ConfirmationDialog(activity, new RecoverPhotoLoadCallback(activity));
                }
                return;
            }
            case 2: {
                VaultSettingsActivity activity = (VaultSettingsActivity) this.target;
                // isLockOff mirrors the switch. When off, the tap enables the lock in config and
                // clears VaultFragment.confirmLockShown, which the vault screen sets when it
                // enables the lock itself. When on, the tap disables the lock.
                if (activity.isLockOff) {
                    ImageView lockSwitch = (ImageView) activity.findCachedViewById(R.id.imgEnableLockRight);
                    lockSwitch.setImageDrawable(ThemeHelper.Drawables.getDrawable(activity, R.drawable.ic_switch_on));
                    FolderUtilsKt.getConfig(activity).setAppLockEnabled(true);
                    activity.isLockOff = false;
                    VaultFragment.confirmLockShown = false;
                } else {
                    ImageView lockSwitch = (ImageView) activity.findCachedViewById(R.id.imgEnableLockRight);
                    lockSwitch.setImageDrawable(ThemeHelper.Drawables.getDrawable(activity, R.drawable.ic_switch_off));
                    // Turning the lock off leaves confirmLockShown as it was.
                    FolderUtilsKt.getConfig(activity).setAppLockEnabled(false);
                    activity.isLockOff = true;
                }
                return;
            }
            default: {
                VideoPlayerActivity2.TrackOffOption helper = (VideoPlayerActivity2.TrackOffOption) this.target;
                VideoPlayerActivity2 player = helper.activity;
                DefaultTrackSelector trackSelector = player.trackSelector;
                if (trackSelector != null) {
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
                    // Each covered renderer loses any forced track and is disabled outright, so no
                    // track of that type is selected. For example, with indices [2] only renderer
                    // 2 is switched off.
                    for (int i = 0; i < helper.rendererIndices.size(); i++) {
                        int rendererIndex = helper.rendererIndices.get(i).intValue();
                        builder.clearSelectionOverrides(rendererIndex);
                        builder.setRendererDisabled(rendererIndex, true);
                    }
                    player.trackSelector.setParameters(builder);
                    // Unlike the auto option, this popup is dismissed only when a track selector
                    // exists.
                    player.settingsPopup.dismiss();
                }
            }
        }
    }
}
