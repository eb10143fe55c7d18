/*
 * Runnable that runs one of two delayed jobs, chosen by the kind given with its target. Kind 0
 * auto-scrolls a MyRecyclerView while a drag stays at an edge, and keeps itself going by reposting
 * on the view's own handler. Any other kind takes the pending callback out of a q9.k_2 and gives
 * it a timeout error.
 */
package app.clicks;

import android.os.Handler;

import com.advancehelper.views.MyRecyclerView;
import com.google.android.gms.internal.consent_sdk.zzj;

public final class DelayedAction implements Runnable {

    /**
     * 0 selects the auto-scroll job and every other value selects the timeout job; target must be
     * of the type that kind casts to, or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DelayedAction(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MyRecyclerView view = (MyRecyclerView) this.target;
                boolean scrollUp = view.shouldScrollUp;
                long delay = view.autoScrollDelay;
                Handler handler = view.autoScrollHandler;
                // Keep scrolling while the drag stays at an edge
                if (scrollUp) {
                    view.scrollBy(0, -view.autoScrollSpeed);
                    // Reposting this same runnable after autoScrollDelay repeats the step until
                    // neither flag is set; the up flag is checked first, so it wins when both are
                    // true.
                    handler.postDelayed(this, delay);
                } else if (view.shouldScrollDown) {
                    view.scrollBy(0, view.autoScrollSpeed);
                    handler.postDelayed(this, delay);
                }
                break;
            }
            default: {
                q9.k_2 loader = (q9.k_2) this.target;
                zzj error = new zzj(4, "Web view timed out.");
                // getAndSet(null) takes the callback atomically, so only the first run delivers
                // the error and any later run finds null and does nothing.
                q9.j_2 callback = loader.i.getAndSet(null);
                if (callback != null) {
                    callback.a(error.a());
                }
                break;
            }
        }
    }
}
