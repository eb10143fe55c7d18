// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): its uploader as
// the merged lambdas in com.applovin.exoplayer2.a reach into it (event store c, client metrics i); no events
// are stored or sent here.
package l5;

public class l_2 {
    public final EventStore c = new EventStore();
    public final m5.c_2 i = () -> null;

    public static final class EventStore {
        /** The pending events of a context: none. */
        public Object a0(f5.s_2 context) {
            return java.util.Collections.emptyList();
        }

        /** Drops the given events. */
        public void u(Iterable events) {
        }
    }
}
