package pl.droidsonroids.gif;

public final class c_2 extends SafeRunnable {
    public final GifDrawable d;

    /**
     * The first d is kept for a(); the second goes to l_2.
     */
    public c_2(GifDrawable drawable, GifDrawable watchable2) {
        super(watchable2);
        this.d = drawable;
    }

    @Override
    public final void doWork() {
        GifInfoHandle gifInfoHandle = this.d.mNativeInfoHandle;
        if (gifInfoHandle.reset()) {
            this.d.start();
        }
    }
}
