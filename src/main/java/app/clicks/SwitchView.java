/*
 * SwitchCompat subclass whose only constructor passes null context and attributes.
 */
package app.clicks;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchView extends SwitchCompat {
    protected SwitchView() {
        super(null, null);
    }

}
