/*
 * Supplies one child list per group of duplicate images: a MediaFileAdapter over the group's files
 * and check box, whose row tap opens PreviewPhotosActivity with the file under "imageItem", and
 * which names the files "Images" in the toast shown when a check would select every file of a
 * group.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;
import app.ui.selection.OthersAdapter;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewPhotosActivity;
import scan.DuplicateScanView;

public final class ImagesAdapter extends OthersAdapter {
    public ImagesAdapter(Context context, Activity activity, DuplicateScanView scanView, List<DuplicateGroup> groups) {
        super(context, activity, scanView, groups);
    }

    @Override
    public RecyclerView.Adapter newChildAdapter(Context context, Activity activity, DuplicateScanView scanView, DuplicateGroup group, List<DuplicateEntry> files, CheckBox checkBox) {
        // Called once per group, with that group's files and its check box.
        return new MediaFileAdapter(context, activity, scanView, group, files, checkBox, PreviewPhotosActivity.class.getName(), "imageItem", "Images");
    }
}
