// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): its
// SynchronizationGuard, whose critical section the merged lambdas in com.applovin.exoplayer2.a are.
package n5;

public interface a_2 {
    interface a_3<T> {
        T a();
    }
}
