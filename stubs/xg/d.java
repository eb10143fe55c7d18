// Stand-in for the premium helper's settings screen (com.zipoapps premium helper, not served): a preference
// fragment; U() is requireContext under the build's name.
package xg;

import android.content.Context;

import androidx.preference.PreferenceFragmentCompat;

public abstract class d extends PreferenceFragmentCompat {
    public final Context U() {
        return requireContext();
    }
}
