// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): the reasons a
// log event is dropped.
package i5;

public final class c_2 {
    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
