// Stand-in for Firebase Messaging's topics subscriber (not served on Maven Central): its topic store h, the
// syncing flag g and the sync start h(delay) that a merged callback of the app's build reaches.
package uc;

public class i0_2 {
    public final a_2 h = new a_2();
    public boolean g;

    public void h(long delaySeconds) {
        g = true;
    }

    /** The topics store: the next pending operation, if any. */
    public static final class a_2 {
        public Object a() {
            return null;
        }
    }
}
