/*
 * A click handler that switches on actionType to act on an untyped target. Type 0 dismisses a
 * Dialog, 1 calls back on a ScanningActivity, 2 toggles a GalleryEngine's album-name button, and 3
 * forwards the click to ClickHandler.handleClick. Any other value flips a VideoPlayerActivity
 * between video and sensor orientation. The target must be the type its case expects, or the cast
 * fails when the click happens.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.ToggleButton;

import app.ui.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;
import sas.gallery.vaultgallery.ui.GalleryEngine;
import sas.gallery.videoplayer.PlayerState;
import sas.gallery.videoplayer.PlayerUtils;
import sas.gallery.videoplayer.VideoPlayerActivity;

public final class ToolbarActionListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public ToolbarActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                ScanningActivity scanningActivity = (ScanningActivity) this.target;
                Intrinsics.checkNotNullParameter(scanningActivity, "this$0");
                scanningActivity.onBackPressed();
                return;
            case 2:
                GalleryEngine galleryEngine = (GalleryEngine) this.target;
                Intrinsics.checkNotNullParameter(galleryEngine, "this$0");
                ((ToggleButton) galleryEngine.findViewCached(R.id.textAlbumName)).toggle();
                return;
            case 3:
                ClickHandler.handleClick((ClickHandler) this.target, view);
                return;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                PlayerState state = videoPlayerActivity.playerState;
                PlayerUtils.Orientation orientation = state.orientation;
                PlayerUtils.Orientation newOrientation;
                // VIDEO becomes SENSOR, and any other orientation becomes VIDEO, so repeated
                // clicks alternate between the two.
                switch (orientation) {
                    case VIDEO:
                        newOrientation = PlayerUtils.Orientation.SENSOR;
                        break;
                    default:
                        newOrientation = PlayerUtils.Orientation.VIDEO;
                        break;
                }
                // The new value is stored in the shared state first, so the apply call and the
                // message both read it.
                state.orientation = newOrientation;
                PlayerUtils.applyOrientation(videoPlayerActivity, videoPlayerActivity.playerState.orientation);
                // The message text comes from the new orientation's description resource.
                PlayerUtils.showText(videoPlayerActivity.messageView, videoPlayerActivity.getString(videoPlayerActivity.playerState.orientation.description), 2500L);
                // The UI refresh runs last, after both the state and the screen orientation have
                // changed.
                videoPlayerActivity.updateUi();
                return;
        }
    }
}
