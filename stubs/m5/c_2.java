// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): the client
// health metrics store, whose metrics merged lambdas in com.applovin.exoplayer2.a load (c) and reset (a).
package m5;

public interface c_2 {
    Object c();

    default void a() {
    }
}
