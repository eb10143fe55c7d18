package pl.droidsonroids.gif;

public final class c_2 extends l_2 {
    public final d d;

    /**
     * The first d is kept for a(); the second goes to l_2.
     */
    public c_2(d drawable, d watchable2) {
        super(watchable2);
        this.d = drawable;
    }

    @Override
    public final void a() {
        GifInfoHandle gifInfoHandle = this.d.i;
        if (gifInfoHandle.q()) {
            this.d.start();
        }
    }
}
