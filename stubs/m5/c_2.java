// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): the client
// health metrics store, whose metrics a merged lambda in com.applovin.exoplayer2.a loads.
package m5;

public interface c_2 {
    Object c();
}
