// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): its work
// initializer as a merged lambda in com.applovin.exoplayer2.a reaches into it (event store b, scheduler c); no
// contexts are stored here, so nothing is scheduled.
package l5;

import java.util.Collections;

public class n_2 {
    public final Store b = Collections::emptyList;
    public final Scheduler c = (context, attempt) -> { };

    public interface Store {
        Iterable<f5.s_2> D();
    }

    public interface Scheduler {
        void b(f5.s_2 context, int attempt);
    }
}
