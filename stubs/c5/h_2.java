// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): the callback told
// whether an event was scheduled.
package c5;

public interface h_2 {
    void a(Exception error);
}
