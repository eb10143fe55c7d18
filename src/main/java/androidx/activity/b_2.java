package androidx.activity;

/**
 * A merged lambda class of the app's build placed in this package: app.gallery.tasks.CallbackRunnable
 * kind 2 posts kind 5 of it on MainActivity. Nothing in the app posts that kind 2, so the
 * action does nothing here.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
