/*
 * Click listener whose behaviour depends on kind: 0 toggles the album-name toggle button of a
 * GalleryEngine, and any other value switches the resize mode of a VideoPlayerActivity's player.
 * The host must be of the type that kind expects, or the cast throws ClassCastException.
 */
package albums;

import android.app.Activity;
import android.view.View;
import android.widget.ToggleButton;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;
import sas.gallery.vaultgallery.ui.GalleryEngine;
import sas.gallery.videoplayer.PlayerUtils;
import sas.gallery.videoplayer.VideoPlayerActivity;

public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Activity host;

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        GalleryEngine engine = (GalleryEngine) this.host;
        Intrinsics.checkNotNullParameter(engine, "this$0");
        ((ToggleButton) engine.findViewCached(R.id.textAlbumName)).toggle();
        break;
      default:
        // switches the player between fit and crop resize modes
        VideoPlayerActivity activity = (VideoPlayerActivity) this.host;
        // Resets any zoom scale before changing the mode, so the new mode starts unscaled.
        activity.playerView.setScale(1.0f);
        // Fit switches to zoom and any other mode switches back to fit. The hint text shows for 1200
        // ms.
        if (activity.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
            activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            PlayerUtils.showText(activity.playerView, activity.getString(R.string.video_resize_crop), 1200L);
        } else {
            activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            PlayerUtils.showText(activity.playerView, activity.getString(R.string.video_resize_fit), 1200L);
        }
        // Runs after both branches, so the activity's controls are refreshed once the mode has
        // changed.
        activity.refreshControls();
        break;
    }
  }

  public ClickDispatcher(Activity host, int kind) {
      this.kind = kind;
      this.host = host;
  }
}
