/*
 * Selection listener that sets the chosen item's view to textColor and then passes the selection
 * on to an optional delegate.
 */
package app.clicks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class SpinnerTextColorListener implements AdapterView.OnItemSelectedListener {
    public final int textColor;
    public final AdapterView.OnItemSelectedListener delegate;

    public SpinnerTextColorListener(int textColor, AdapterView.OnItemSelectedListener delegate) {
        this.textColor = textColor;
        this.delegate = delegate;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The view is cast to TextView, so item views must be TextViews; a null view skips the
        // recoloring but still reaches the delegate.
        if (view != null) {
            ((TextView) view).setTextColor(this.textColor);
        }
        AdapterView.OnItemSelectedListener listener = delegate;
        if (listener != null) {
            listener.onItemSelected(parent, view, position, id);
        }
    }

    /**
     * A cleared selection is not passed on to the delegate.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
