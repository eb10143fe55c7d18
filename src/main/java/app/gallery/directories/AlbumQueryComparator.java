/*
 * Orders Directory items by one test only: whether each name starts with the stored query,
 * ignoring case. The rest of each name plays no part.
 */
package app.gallery.directories;

import app.startup.ViewUtils;
import sas.gallery.models.Directory;
import kotlin.text.StringsKt;

import java.util.Comparator;

public final class AlbumQueryComparator<T> implements Comparator {
    public final String query;

    public AlbumQueryComparator(String query) {
        this.query = query;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The two negated match flags go to ViewUtils.compareBooleans. Elements that are not
        // Directory fail the cast with ClassCastException.
        return ViewUtils.compareBooleans(!StringsKt.startsWith(((Directory) first).name, this.query, true), !StringsKt.startsWith(((Directory) second).name, this.query, true));
    }

}
