package app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import app.clicks.ViewClickListener;
import sas.gallery.R;

/**
 * The player's view: the video with its controls, a message line over it and, while the screen is
 * locked, the unlock icon in place of the controls.
 */
public class VideoPlayerView extends PlayerView {
    public final TextView messageText;
    public final ImageView lockIcon;
    public final Runnable hideMessage;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageText = new TextView(context);
        messageText.setTextColor(0xffffffff);
        messageText.setTextSize(18f);
        messageText.setVisibility(View.GONE);
        addView(messageText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hideMessage = () -> messageText.setVisibility(View.GONE);
        lockIcon = new ImageView(context);
        lockIcon.setId(R.id.btnUnlock);
        lockIcon.setImageResource(R.drawable.ic_video_lock);
        lockIcon.setVisibility(View.GONE);
        lockIcon.setOnClickListener(new ViewClickListener(this, 6));
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(lockIcon, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    /** Zooms the video picture. */
    public void setScale(float scale) {
        View surface = getVideoSurfaceView();
        if (surface != null) {
            surface.setScaleX(scale);
            surface.setScaleY(scale);
        }
    }

    /** Locked: the controls are off and the unlock icon shows. */
    public void setIconLock(boolean locked) {
        lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        if (locked) {
            hideController();
        }
        setUseController(!locked);
    }
}
