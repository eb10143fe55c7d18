// Stand-in for a provider type of the Yandex Mobile Ads SDK (not served): a marker its merged callback
// carries.
package of;

public interface s_2 {
    interface a_2 {
    }
}
