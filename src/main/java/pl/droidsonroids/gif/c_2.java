package pl.droidsonroids.gif;

public final class c_2 extends SafeRunnable {
    public final GifDrawable drawable;

    /**
     * The first drawable is kept for doWork(); the second goes to SafeRunnable.
     */
    public c_2(GifDrawable drawable, GifDrawable drawable2) {
        super(drawable2);
        this.drawable = drawable;
    }

    @Override
    public final void doWork() {
        GifInfoHandle gifInfoHandle = this.drawable.mNativeInfoHandle;
        if (gifInfoHandle.reset()) {
            this.drawable.start();
        }
    }
}
