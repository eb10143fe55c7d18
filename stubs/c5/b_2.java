// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): an event
// encoding.
package c5;

public final class b_2 {
}
