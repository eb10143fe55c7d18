package androidx.recyclerview.widget;

import android.view.Menu;

/**
 * The documents screen's name for MenuItemHelper.
 */
public final class b_2 extends MenuItemHelper {
    public static void c(Menu menu, int firstId, boolean firstEnabled, int secondId, boolean secondEnabled) {
        setItemStates(menu, firstId, firstEnabled, secondId, secondEnabled);
    }
}
