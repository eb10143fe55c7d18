// Stand-in for DivKit's variable controller as built into the Yandex Mobile Ads SDK (not served): b finds a
// declared variable by name, or null; none are declared.
package rd;

public class j_2 {
    public re.d b(String name) {
        return null;
    }
}
