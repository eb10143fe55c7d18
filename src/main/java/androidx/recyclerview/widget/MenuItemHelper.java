package androidx.recyclerview.widget;

import android.view.Menu;

/**
 * The duplicate screens' menu helper (the app's own code, under a library package).
 */
public class MenuItemHelper {
    public static void setItemStates(Menu menu, int firstId, boolean firstEnabled, int secondId, boolean secondEnabled) {
        menu.findItem(firstId).setEnabled(firstEnabled);
        menu.findItem(secondId).setEnabled(secondEnabled);
    }
}
