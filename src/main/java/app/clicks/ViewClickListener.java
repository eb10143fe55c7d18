/*
 * Click listener that dispatches to one of seven actions by kind, casting target to the type each
 * case expects. The cases add the digit 0 to a PinTab and update the state of a le.j_2 owner. They
 * scroll a dialog's list back to the top and show it, and dismiss a DialogFragment. They ask for
 * all-files access, hand support email strings to u_2.d, and unlock a locked video player.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.advancehelper.views.PinTab;

import app.player.VideoPlayerView;
import app.gallery.tasks.ActionRunnable;
import sas.gallery.R;
import sas.gallery.activity.AccessPermissionActivity;
import sas.gallery.activity.SettingsActivity;
import sas.gallery.videoplayer.PlayerUtils;
import sas.gallery.videoplayer.VideoPlayerActivity;

public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Values 0 to 5 select a case; any other value treats target as a VideoPlayerView, and a
     * target of the wrong type throws ClassCastException.
     */
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                tab.addNumber("0");
                break;
            }
            case 1: {
                le.j_2 owner = (le.j_2) this.target;
                le.h_2 state = owner.d_3;
                // A new value is built from the current state.g by le.m_2.a with the given
                // arguments, then handed to state.a.
                state.a(le.m_2.a(state.g, true, 0, 0, null, null, 30));
                break;
            }
            case 2: {
                hf.l_2 owner = (hf.l_2) this.target;
                hf.l_2.a_2 dialog = owner.A;
                ListView list = dialog.e;
                if (list != null) {
                    // setSelectionAfterHeaderView selects the first item after any header views; a
                    // null list skips this, but the dialog is still shown.
                    list.setSelectionAfterHeaderView();
                }
                dialog.show();
                break;
            }
            case 3: {
                androidx.fragment.app.DialogFragment dialog = (vg.i_2) this.target;
                dialog.dismiss();
                break;
            }
            case 4: {
                AccessPermissionActivity activity = (AccessPermissionActivity) this.target;
                // Without access, the system screen for all-files access opens for this package,
                // and its result returns under manageStorageRequestCode.
                if (!activity.isAllFilesAccessGranted()) {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                            Uri.parse("package:" + activity.getPackageName()));
                    try {
                        activity.startActivityForResult(intent, activity.manageStorageRequestCode);
                    } catch (Exception e) {
                        // No settings screen to handle the request
                    }
                } else {
                    // With access already granted, ActionRunnable kind 5 is posted to the main
                    // looper with no delay, so it runs after this click handler returns.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activity, 5), 0L);
                }
                break;
            }
            case 5: {
                SettingsActivity activity = (SettingsActivity) this.target;
                // Both the regular and the VIP support address strings are passed to u_2.d.
                String supportEmail = activity.getString(R.string.ph_support_email);
                com.zipoapps.premiumhelper.util.u_2.d(activity, supportEmail,
                        activity.getString(R.string.ph_support_email_vip));
                break;
            }
            default: {
                final VideoPlayerView videoPlayer = (VideoPlayerView) this.target;
                // Only a locked screen reacts: the static lock flag, shared by every player, is
                // cleared, empty text is shown with duration 1400, and the lock icon is turned
                // off.
                if (VideoPlayerActivity.isScreenLocked) {
                    VideoPlayerActivity.isScreenLocked = false;
                    PlayerUtils.showText(videoPlayer, "", 1400L);
                    videoPlayer.setIconLock(false);
                }
                break;
            }
        }
    }

}
