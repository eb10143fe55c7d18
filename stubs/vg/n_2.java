// Stand-in for the premium helper's rate dialog manager (com.zipoapps premium helper, not served): its modes,
// and showing the rate dialog.
package vg;

import androidx.fragment.app.FragmentManager;

public final class n_2 {
    public enum b_2 { VALIDATE_INTENT }

    /** Shows the rate dialog; theme, source and the callback when it closes are not used. */
    public void showDialog(FragmentManager fragmentManager, int theme, String source, Runnable onDone) {
        new d().show(fragmentManager, "RATE_DIALOG");
    }
}
