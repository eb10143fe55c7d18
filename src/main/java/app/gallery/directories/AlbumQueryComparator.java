package app.gallery.directories;

import app.startup.ViewUtils;
import sas.gallery.models.Directory;
import kotlin.text.StringsKt;

import java.util.Comparator;

public final class AlbumQueryComparator<T> implements Comparator {
    public final String query;

    public AlbumQueryComparator(String str) {
        this.query = str;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = this.query;
        // Only the names are checked against the query; path and other fields never affect the
        // ordering.
        return ViewUtils.compareBooleans(!StringsKt.startsWith(((Directory) obj).name, str, true), !StringsKt.startsWith(((Directory) obj2).name, str, true));
    }

}
