/*
 * AutoCompleteTextView subclass whose only constructor passes a null context.
 */
package app.clicks;

import android.widget.AutoCompleteTextView;

public final class AutoCompleteField extends AutoCompleteTextView {
    protected AutoCompleteField() {
        super(null);
    }
}
