package app.ui;

import android.view.View;

/** A part that handles a click itself; the shared click listeners hand such clicks on through handleClick. */
public interface ClickHandler {
    void onClick(View view);

    static void handleClick(ClickHandler handler, View view) {
        handler.onClick(view);
    }
}
