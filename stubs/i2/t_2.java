// Stand-in for a DivKit value type as built into the Yandex Mobile Ads SDK (not served).
package i2;

public class t_2 {
}
