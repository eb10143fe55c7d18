package app.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;

import java.util.List;

import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;
import cache.DuplicateCache;
import sas.gallery.R;
import scan.DuplicateScanView;
import util.StorageUtils;

/**
 * The files of one group of duplicate images, videos or audios. A tap on a row opens its preview
 * screen (previewScreen, a class name) with the file under previewKey; label names the files in messages, e.g. "Images".
 */
public final class MediaFileAdapter extends FileEntryAdapter {
    public final String previewScreen;
    public final String previewKey;
    public final String label;

    public MediaFileAdapter(Context context, Activity activity, DuplicateScanView scanView, DuplicateGroup group, List<DuplicateEntry> items, CheckBox selectAllCheckBox, String previewScreen, String previewKey, String label) {
        super(context, activity, scanView, group, items, selectAllCheckBox);
        this.previewScreen = previewScreen;
        this.previewKey = previewKey;
        this.label = label;
    }

    @Override
    public Holder newHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void bindEntry(Holder holder, DuplicateEntry entry) {
        Glide.with(context).load(entry.filePath).placeholder(R.drawable.thumb_small).into(holder.thumbnail);
        holder.checkBox.setOnClickListener(view -> check(entry, holder.checkBox.isChecked(), holder));
        holder.itemView.setOnClickListener(view -> openPreview(previewScreen, previewKey, entry));
    }

    // Selects or deselects one file; a group keeps at least one file unselected.
    public final void check(DuplicateEntry entry, boolean checked, Holder holder) {
        int selectedCount = 0;
        for (DuplicateEntry item : items) {
            selectedCount += item.selected ? 1 : 0;
        }
        if (checked && selectedCount == items.size() - 1) {
            StorageUtils.toast(context, "All " + label + " Of The Same Group Cannot Be Selected.");
            holder.checkBox.setChecked(false);
            return;
        }
        entry.selected = checked;
        if (checked) {
            DuplicateCache.selectedEntries.add(entry);
            DuplicateCache.selectedSize += entry.size;
        } else {
            DuplicateCache.selectedEntries.remove(entry);
            DuplicateCache.selectedSize -= entry.size;
        }
        group.valid = selectedCount + (checked ? 1 : -1) == items.size() - 1;
        selectAllCheckBox.setChecked(group.valid);
        scanView.refreshSelection();
    }
}
