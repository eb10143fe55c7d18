// Stand-in for a provider type of the Yandex Mobile Ads SDK (not served): a_2 hands out an int.
package of;

public interface u_2 {
    interface a_2 {
        int a();
    }
}
