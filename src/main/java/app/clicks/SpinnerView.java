/*
 * AppCompatSpinner subclass whose only constructor passes null context and attributes.
 */
package app.clicks;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerView extends AppCompatSpinner {
    protected SpinnerView() {
        super(null, null, 0);
    }
}
