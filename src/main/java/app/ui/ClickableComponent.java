package app.ui;

import android.view.View;

/** A part of a screen that handles its own clicks: ClickHandler's other kinds hand the click to it. */
public interface ClickableComponent {
    void onClick(View view);

    static void onComponentClick(ClickableComponent component, View view) {
        component.onClick(view);
    }
}
