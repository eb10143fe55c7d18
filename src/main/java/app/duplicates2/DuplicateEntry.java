package app.duplicates2;

import java.io.Serializable;

/**
 * One file of a duplicate group. Serializable because the preview screens receive it as an extra.
 */
public final class DuplicateEntry implements Serializable {
    public String filePath;
    public boolean selected;
    // 1-based place of the file in its group, in the order the scan found it.
    public int position;
    public int groupId;
    public long size;
    public long lastModified;
    // Width x height of a video (or "NA"), and of a photo.
    public String resolution;
    public String imageResolution;
}
