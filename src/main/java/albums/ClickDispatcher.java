package albums;

import android.app.Activity;
import android.view.View;
import android.widget.ToggleButton;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;
import sas.gallery.vaultgallery.ui.GalleryEngine;
import sas.gallery.videoplayer.PlayerUtils;
import sas.gallery.videoplayer.VideoPlayerActivity;

/**
 * One listener for two hosts. Kind 0 expects a GalleryEngine and any other kind a
 * VideoPlayerActivity. A mismatched host throws ClassCastException on click.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
  public final int kind;
  public final Activity host;

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        GalleryEngine this$0 = (GalleryEngine) this.host;
        int i = GalleryEngine.REQUEST_PICK;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ToggleButton) this$0.findViewCached(R.id.textAlbumName)).toggle();
        break;
      default:
        // switches the player between fit and crop resize modes
        VideoPlayerActivity activity = (VideoPlayerActivity) this.host;
        // Scale is reset to 1 before the mode changes.
        activity.playerView.setScale(1.0f);
        // Mode 0 switches to 4 and any other mode switches back to 0. The hint text shows for 1200
        // ms.
        if (activity.playerView.getResizeMode() == 0) {
            activity.playerView.setResizeMode(4);
            PlayerUtils.showText(activity.playerView, activity.getString(R.string.video_resize_crop), 1200L);
        } else {
            activity.playerView.setResizeMode(0);
            PlayerUtils.showText(activity.playerView, activity.getString(R.string.video_resize_fit), 1200L);
        }
        activity.refreshControls();
        break;
    }
  }

  public ClickDispatcher(Activity obj, int i) {
      this.kind = i;
      this.host = obj;
  }
}
