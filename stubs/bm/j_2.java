// Stand-in for a view of the ad SDKs' bundled, obfuscated code (package bm, not served): the update that a
// merged lambda of the app's build posts.
package bm;

public class j_2 {
    public void k() {
    }
}
