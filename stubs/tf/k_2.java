// Stand-in for a DivKit div2 schema value as built into the Yandex Mobile Ads SDK (not served).
package tf;

public class k_2 {
}
