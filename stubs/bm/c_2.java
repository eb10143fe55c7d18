// Stand-in for a view of the ad SDKs' bundled, obfuscated code (package bm, not served): the error text, the
// inner text view and the highlight that a merged lambda of the app's build resets.
package bm;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class c_2 extends FrameLayout {
    public static int d0;

    public final TextView I;

    public c_2(Context context) {
        super(context);
        I = new TextView(context);
    }

    public void setCustomErrorMessage(String message) {
    }

    public void setHighlight(boolean highlight) {
    }
}
