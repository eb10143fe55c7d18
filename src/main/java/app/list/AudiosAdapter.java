/*
 * Supplies one child list per group of duplicate audios: each is a MediaFileAdapter over the
 * group's files and check box, whose row tap opens the audio preview screen with the file under
 * "audioFile", and which names the files "Audios" in the toast shown when a check would select
 * every file of a group.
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
import scan.DuplicateScanView;

public final class AudiosAdapter extends OthersAdapter {
    public AudiosAdapter(Context context, Activity activity, DuplicateScanView scanView, List<DuplicateGroup> groups) {
        super(context, activity, scanView, groups);
    }

    /**
     * Called once per group, with that group's files and its check box.
     */
    @Override
    public RecyclerView.Adapter newChildAdapter(Context context, Activity activity, DuplicateScanView scanView, DuplicateGroup group, List<DuplicateEntry> files, CheckBox checkBox) {
        // By name, so that the list builds without the audio preview's own listener.
        return new MediaFileAdapter(context, activity, scanView, group, files, checkBox, "sas.gallery.mainduplicate.activity.previewactivities.PreviewAudioActivity", "audioFile", "Audios");
    }
}
