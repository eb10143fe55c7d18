/*
 * A scheduled executor with one core thread that silently drops rejected tasks, with a_2.a holding
 * one shared instance.
 */
package pl.droidsonroids.gif;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class f_2 extends ScheduledThreadPoolExecutor {
    public static final int c = 0;

    public f_2() {
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    public static final class a_2 {
        public static final f_2 a = new f_2();
    }
}
