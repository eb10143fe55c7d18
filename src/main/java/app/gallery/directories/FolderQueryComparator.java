package app.gallery.directories;

import app.startup.ViewUtils;
import sas.gallery.models.Directory;
import kotlin.text.StringsKt;

import java.util.Comparator;

public final class FolderQueryComparator<T> implements Comparator {
    public FolderQueryComparator(String str) {
        this.query = str;
    }

    public final String query;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Order depends solely on each name's check against the query; no other field is compared.
        return ViewUtils.compareBooleans(!StringsKt.startsWith(((Directory) obj).name, this.query, true), !StringsKt.startsWith(((Directory) obj2).name, this.query, true));
    }
}
