// Stand-in for a DivKit div2 schema value as built into the Yandex Mobile Ads SDK (not served).
package tf;

public class f0_2 {
}
