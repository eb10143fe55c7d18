/*
 * A radio-group listener that ignores every checked-state change.
 */
package app.dialogs;

import android.widget.RadioGroup;

public final class NoOpCheckedListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // No-op
    }
}
