package app.gallery.directories;

import app.startup.ViewUtils;
import ul.Directory;
import vi.j_2;

import java.util.Comparator;

public final class PathQueryComparator<T> implements Comparator {
    public PathQueryComparator(String str) {
        this.query = str;
    }

    public final String query;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Despite the class name, the directory names, not paths, are checked against the query.
        return ViewUtils.compareBooleans(!j_2.O(((Directory) obj).name, this.query, true), !j_2.O(((Directory) obj2).name, this.query, true));
    }
}
