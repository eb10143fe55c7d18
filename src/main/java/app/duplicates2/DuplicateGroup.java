/*
 * Plain holder for one duplicate group's validity flag, extension, id and files.
 */
package app.duplicates2;

import java.util.List;

public final class DuplicateGroup {
    public boolean valid;
    public String extension;
    public int groupId;
    public List<DuplicateEntry> files;
}
