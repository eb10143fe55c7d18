/*
 * Renders one frame of a GifDrawable into its buffer on the drawable's executor. While the
 * drawable is visible and running, the task reschedules itself after the frame delay. On the last
 * frame it posts a loop-completed message for listeners. It ends by posting an invalidate (what
 * -1) to the main-thread handler unless one is already queued.
 */
package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class k_2 extends SafeRunnable {
    public k_2(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public final void doWork() {
        GifDrawable drawable = this.mGifDrawable;
        long delay = drawable.mNativeInfoHandle.renderFrame(drawable.mBuffer);
        // A negative delay sets mNextFrameRenderTime to Long.MIN_VALUE and clears mIsRunning; nothing is rescheduled.
        if (delay >= 0) {
            // e.g. uptime 5000 and delay 100 give mNextFrameRenderTime = 5100.
            this.mGifDrawable.mNextFrameRenderTime = SystemClock.uptimeMillis() + delay;
            if (this.mGifDrawable.isVisible() && this.mGifDrawable.mIsRunning) {
                // When rendering is driven from drawing, the task is not rescheduled here.
                if (!drawable.mIsRenderingTriggeredOnDraw) {
                    // Any queued copy of this task is dropped before the new schedule is stored.
                    drawable.mExecutor.remove(this);
                    drawable.mRenderTaskSchedule = drawable.mExecutor.schedule(this, delay, TimeUnit.MILLISECONDS);
                }
            }
            if (!this.mGifDrawable.mListeners.isEmpty() && this.mGifDrawable.mNativeInfoHandle.getCurrentFrameIndex() == this.mGifDrawable.mNativeInfoHandle.getNumberOfFrames() - 1) {
                GifInfoHandle gifInfoHandle = drawable.mNativeInfoHandle;
                int loop = gifInfoHandle.getCurrentLoop();
                // The what is loop - 1 only when loop is non-zero and at least getLoopCount(); loop 3 and getLoopCount() 3
                // send 2.
                drawable.mInvalidationHandler.sendEmptyMessageAtTime(loop != 0 && loop >= gifInfoHandle.getLoopCount() ? loop - 1 : loop, this.mGifDrawable.mNextFrameRenderTime);
            }
        } else {
            drawable.mNextFrameRenderTime = Long.MIN_VALUE;
            drawable.mIsRunning = false;
        }
        if (this.mGifDrawable.isVisible() && !this.mGifDrawable.mInvalidationHandler.hasMessages(-1)) {
            // Time 0 is already past, so the invalidate runs as soon as the main thread takes it.
            this.mGifDrawable.mInvalidationHandler.sendEmptyMessageAtTime(-1, 0L);
        }
    }
}
