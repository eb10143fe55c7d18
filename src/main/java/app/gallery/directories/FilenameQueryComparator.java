package app.gallery.directories;

import app.startup.ViewUtils;
import sas.gallery.models.Directory;
import kotlin.text.StringsKt;

import java.util.Comparator;

public final class FilenameQueryComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String str = this.query;
        // Only the query check on each name decides the order; names failing it are passed as
        // true.
        return ViewUtils.compareBooleans(!StringsKt.startsWith(((Directory) obj).name, str, true), !StringsKt.startsWith(((Directory) obj2).name, str, true));
    }

    public FilenameQueryComparator(String str) {
        this.query = str;
    }

    public final String query;
}
