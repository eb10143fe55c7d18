package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class k_2 extends SafeRunnable {
    public k_2(GifDrawable watchable) {
        super(watchable);
    }

    @Override
    public final void doWork() {
        GifDrawable watchable = this.mGifDrawable;
        long p = watchable.mNativeInfoHandle.renderFrame(watchable.mBuffer);
        // A negative p sets e to Long.MIN_VALUE and clears d; nothing is rescheduled.
        if (p >= 0) {
            // e.g. uptime 5000 and p 100 give e = 5100.
            this.mGifDrawable.mNextFrameRenderTime = SystemClock.uptimeMillis() + p;
            if (this.mGifDrawable.isVisible() && this.mGifDrawable.mIsRunning) {
                GifDrawable watchable2 = this.mGifDrawable;
                if (!watchable2.mIsRenderingTriggeredOnDraw) {
                    watchable2.mExecutor.remove(this);
                    GifDrawable watchable3 = this.mGifDrawable;
                    watchable3.mRenderTaskSchedule = watchable3.mExecutor.schedule(this, p, TimeUnit.MILLISECONDS);
                }
            }
            if (!this.mGifDrawable.mListeners.isEmpty() && this.mGifDrawable.mNativeInfoHandle.getCurrentFrameIndex() == this.mGifDrawable.mNativeInfoHandle.getNumberOfFrames() - 1) {
                GifDrawable watchable4 = this.mGifDrawable;
                GifInfoHandle gifInfoHandle = watchable4.mNativeInfoHandle;
                int loop = gifInfoHandle.getCurrentLoop();
                // The what is c() - 1 only when c() is non-zero and at least g(); c() 3 and g() 3
                // send 2.
                watchable4.mInvalidationHandler.sendEmptyMessageAtTime(loop != 0 && loop >= gifInfoHandle.getLoopCount() ? loop - 1 : loop, this.mGifDrawable.mNextFrameRenderTime);
            }
        } else {
            GifDrawable watchable5 = this.mGifDrawable;
            watchable5.mNextFrameRenderTime = Long.MIN_VALUE;
            watchable5.mIsRunning = false;
        }
        // At most one -1 message stays queued; time 0 makes it due at once.
        if (this.mGifDrawable.isVisible() && !this.mGifDrawable.mInvalidationHandler.hasMessages(-1)) {
            this.mGifDrawable.mInvalidationHandler.sendEmptyMessageAtTime(-1, 0L);
        }
    }
}
