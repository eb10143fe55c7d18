// Stand-in for a screen of the bundled SDK code (package gl, obfuscated, not served): a list fragment whose
// pull to refresh reloads it (p0).
package gl;

import androidx.fragment.app.Fragment;

public class n0_2 extends Fragment {
    public void p0() {
    }
}
