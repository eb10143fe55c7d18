/*
 * Ranks Directory items by whether their names start with the query, case ignored, leaving every
 * other difference between names out of the comparison.
 */
package app.gallery.directories;

import app.startup.ViewUtils;
import sas.gallery.models.Directory;
import kotlin.text.StringsKt;

import java.util.Comparator;

public final class FolderQueryComparator<T> implements Comparator {
    public FolderQueryComparator(String query) {
        this.query = query;
    }

    public final String query;

    @Override
    public final int compare(Object first, Object second) {
        // Both flags are negated before ViewUtils.compareBooleans sees them. A non-Directory
        // element fails the cast.
        return ViewUtils.compareBooleans(!StringsKt.startsWith(((Directory) first).name, this.query, true), !StringsKt.startsWith(((Directory) second).name, this.query, true));
    }
}
