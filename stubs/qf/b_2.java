// Stand-in for DivKit's Expression as built into the Yandex Mobile Ads SDK (not served).
package qf;

public class b_2<T> {
}
