// Stand-in for DivKit's value validator as built into the Yandex Mobile Ads SDK (not served).
package cf;

public interface e_2 {
    boolean c(Object value);
}
