package app.duplicates;

import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

public class DuplicateMenuHelper {
    /**
     * Sets item's title from HTML and returns the menu's item of the other id.
     */
    public static MenuItem setTitleAndFindItem(String html, MenuItem item, Menu menu, int otherId) {
        item.setTitle(Html.fromHtml(html));
        return menu.findItem(otherId);
    }
}
