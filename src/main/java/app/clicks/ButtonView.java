/*
 * Button subclass whose only, protected constructor passes a null context.
 */
package app.clicks;

import android.widget.Button;

public final class ButtonView extends Button {
    protected ButtonView() {
        super(null);
    }
}
