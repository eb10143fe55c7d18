package app.duplicates2;

import java.util.Comparator;

/**
 * Oldest file first, so the copy kept (the first of a group) is the oldest one.
 */
public final class ItemComparator implements Comparator<DuplicateEntry> {
    @Override
    public int compare(DuplicateEntry first, DuplicateEntry second) {
        return Long.compare(first.lastModified, second.lastModified);
    }
}
