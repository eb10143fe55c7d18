/*
 * Compares directories only on whether each name begins with the query, case-insensitively,
 * through ViewUtils.compareBooleans.
 */
package app.gallery.directories;

import app.startup.ViewUtils;
import sas.gallery.models.Directory;
import kotlin.text.StringsKt;

import java.util.Comparator;

public final class FilenameQueryComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // With query "cam", "Camera" gives false and "Screenshots" gives true before the flags are
        // compared. A non-Directory element throws ClassCastException.
        return ViewUtils.compareBooleans(!StringsKt.startsWith(((Directory) first).name, this.query, true), !StringsKt.startsWith(((Directory) second).name, this.query, true));
    }

    public FilenameQueryComparator(String query) {
        this.query = query;
    }

    public final String query;
}
