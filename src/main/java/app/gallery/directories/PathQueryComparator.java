/*
 * Sorts Directory items by whether each name starts with the query, with case ignored. The
 * comparison never looks further into the names.
 */
package app.gallery.directories;

import app.startup.ViewUtils;
import sas.gallery.models.Directory;
import kotlin.text.StringsKt;

import java.util.Comparator;

public final class PathQueryComparator<T> implements Comparator {
    public PathQueryComparator(String query) {
        this.query = query;
    }

    public final String query;

    @Override
    public final int compare(Object first, Object second) {
        // The match flags are negated before ViewUtils.compareBooleans compares them.
        // Non-Directory elements throw ClassCastException.
        return ViewUtils.compareBooleans(!StringsKt.startsWith(((Directory) first).name, this.query, true), !StringsKt.startsWith(((Directory) second).name, this.query, true));
    }
}
