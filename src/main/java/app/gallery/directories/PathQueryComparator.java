package app.gallery.directories;

import app.startup.ViewUtils;
import sas.gallery.models.Directory;
import kotlin.text.StringsKt;

import java.util.Comparator;

public final class PathQueryComparator<T> implements Comparator {
    public PathQueryComparator(String str) {
        this.query = str;
    }

    public final String query;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Despite the class name, the directory names, not paths, are checked against the query.
        return ViewUtils.compareBooleans(!StringsKt.startsWith(((Directory) obj).name, this.query, true), !StringsKt.startsWith(((Directory) obj2).name, this.query, true));
    }
}
