package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class k_2 extends l_2 {
    public k_2(d watchable) {
        super(watchable);
    }

    @Override
    public final void a() {
        d watchable = this.c;
        long p = watchable.i.p(watchable.h);
        // A negative p sets e to Long.MIN_VALUE and clears d; nothing is rescheduled.
        if (p >= 0) {
            // e.g. uptime 5000 and p 100 give e = 5100.
            this.c.e = SystemClock.uptimeMillis() + p;
            if (this.c.isVisible() && this.c.d) {
                d watchable2 = this.c;
                if (!watchable2.n) {
                    watchable2.c.remove(this);
                    d watchable3 = this.c;
                    watchable3.r = watchable3.c.schedule(this, p, TimeUnit.MILLISECONDS);
                }
            }
            if (!this.c.j.isEmpty() && this.c.i.b() == this.c.i.i() - 1) {
                d watchable4 = this.c;
                GifInfoHandle gifInfoHandle = watchable4.i;
                int loop = gifInfoHandle.c();
                // The what is c() - 1 only when c() is non-zero and at least g(); c() 3 and g() 3
                // send 2.
                watchable4.o.sendEmptyMessageAtTime(loop != 0 && loop >= gifInfoHandle.g() ? loop - 1 : loop, this.c.e);
            }
        } else {
            d watchable5 = this.c;
            watchable5.e = Long.MIN_VALUE;
            watchable5.d = false;
        }
        // At most one -1 message stays queued; time 0 makes it due at once.
        if (this.c.isVisible() && !this.c.o.hasMessages(-1)) {
            this.c.o.sendEmptyMessageAtTime(-1, 0L);
        }
    }
}
