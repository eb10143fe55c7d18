// Stand-in for the subsampling-scale-image-view fork the app was built with (not served): the served view plus
// what the fork adds and the photo page uses: turning the picture with two fingers in quarter turns
// (setRotationEnabled, told through OnImageEventListener.onImageRotation) and a double tap that zooms on to
// one screen pixel per picture pixel (setOneToOneZoomEnabled).
package com.davemorrissey.labs.subscaleview.fork;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
    /** A turn counts once the fingers turned this far; it snaps to the nearest quarter. */
    private static final float MIN_TURN_DEGREES = 45f;

    private boolean rotationEnabled;
    private boolean oneToOneZoomEnabled;
    private OnImageEventListener rotationListener;
    private float startAngle = Float.NaN;
    private float lastAngle;
    private final GestureDetector oneToOneDetector;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        oneToOneDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!oneToOneZoomEnabled || !isReady() || getScale() <= getMinScale() || getScale() >= 1f) {
                    return false;
                }
                animateScaleAndCenter(1f, viewToSourceCoord(e.getX(), e.getY())).start();
                return true;
            }
        });
    }

    /** The fork's listener: the served events, and the quarter turns made with two fingers. */
    public interface OnImageEventListener extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener {
        void onImageRotation(int degrees);

        @Override
        default void onImageLoaded() {
        }

        @Override
        default void onPreviewLoadError(Exception e) {
        }

        @Override
        default void onTileLoadError(Exception e) {
        }

        @Override
        default void onPreviewReleased() {
        }
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setOneToOneZoomEnabled(boolean enabled) {
        oneToOneZoomEnabled = enabled;
    }

    @Override
    public void setOnImageEventListener(com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener listener) {
        super.setOnImageEventListener(listener);
        rotationListener = listener instanceof OnImageEventListener ? (OnImageEventListener) listener : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (oneToOneDetector.onTouchEvent(event)) {
            return true;
        }
        if (rotationEnabled) {
            trackRotation(event);
        }
        return super.onTouchEvent(event);
    }

    private void trackRotation(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startAngle = angle(event);
                    lastAngle = startAngle;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!Float.isNaN(startAngle) && event.getPointerCount() >= 2) {
                    lastAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (!Float.isNaN(startAngle)) {
                    float turned = (lastAngle - startAngle + 540f) % 360f - 180f;
                    startAngle = Float.NaN;
                    if (Math.abs(turned) >= MIN_TURN_DEGREES) {
                        rotateBy(Math.round(turned / 90f) * 90);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAngle = Float.NaN;
                break;
        }
    }

    /** Turns the picture by a multiple of 90 degrees and tells the listener. */
    public void rotateBy(int degrees) {
        setOrientation(((getOrientation() + degrees) % 360 + 360) % 360);
        if (rotationListener != null) {
            rotationListener.onImageRotation(degrees);
        }
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
