// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): its SQLite
// event store as the merged lambda o0_2 calls it (a cursor function, and recording a dropped log event); no
// events are sent here, so nothing is recorded.
package m5;

public class v_2 {
    public static final c5.b_2 h = new c5.b_2();

    public interface a_2<T, U> {
        U apply(T value);
    }

    public void d(int count, i5.c_2.a_2 reason, String logSource) {
    }
}
