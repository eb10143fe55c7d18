package sas.gallery.videoplayer;

import android.content.pm.ActivityInfo;

import com.google.android.exoplayer2.Format;

import app.player.VideoPlayerView;
import sas.gallery.R;

/** The video player's orientation modes and its short on-screen messages. */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    public enum Orientation {
        /** Follows the video: landscape for a wide video, portrait for a tall one. */
        VIDEO(R.string.video_orientation_video),
        /** Follows the device's sensor. */
        SENSOR(R.string.video_orientation_sensor);

        public final int description;

        Orientation(int description) {
            this.description = description;
        }
    }

    public static void applyOrientation(VideoPlayerActivity activity, Orientation orientation) {
        if (orientation == Orientation.SENSOR) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            return;
        }
        Format format = activity.player == null ? null : activity.player.getVideoFormat();
        if (format == null || format.width <= 0 || format.height <= 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            return;
        }
        boolean turned = format.rotationDegrees == 90 || format.rotationDegrees == 270;
        boolean wide = turned ? format.height > format.width : format.width > format.height;
        activity.setRequestedOrientation(wide ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /** Shows text over the video for durationMs; empty text clears it. */
    public static void showText(VideoPlayerView view, String text, long durationMs) {
        view.messageText.removeCallbacks(view.hideMessage);
        view.messageText.setText(text);
        view.messageText.setVisibility(text.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        view.messageText.postDelayed(view.hideMessage, durationMs);
    }

    /** HideViewAnimatorListener for a HideViewTask (made here, as the Kotlin side doesn't see the Java constructor's type). */
    static android.animation.Animator.AnimatorListener hideListener(Object task) {
        return new HideViewAnimatorListener((VideoPlayerActivity.HideViewTask) task);
    }
}
