// Stand-in for DivKit's variable as built into the Yandex Mobile Ads SDK (not served): b is its value.
package re;

public interface d {
    Object b();
}
