/*
 * Base list adapter for the files of one duplicate group. onCreateViewHolder inflates
 * item_duplicate_file and lets the subclass wrap it through newHolder. onBindViewHolder fills in
 * the name and formatted size, clears the check box's listeners, sets its state from
 * entry.selected, then calls bindEntry so the subclass attaches fresh listeners. Subclasses use
 * openPreview for row taps; it shares WorkDatabaseUtils.lastClickTime as a debounce with the other
 * duplicate clicks.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;
import app.startup.WorkDatabaseUtils;
import cache.DuplicateCache;
import sas.gallery.R;
import scan.DuplicateScanView;

/**
 * The files of one duplicate group, each with its check box. selectAllCheckBox is the group's box.
 * Subclasses show the thumbnail and say what the check box and a tap on the row do.
 */
public abstract class FileEntryAdapter extends RecyclerView.Adapter<FileEntryAdapter.Holder> {
    public final Context context;
    public final Activity activity;
    public final DuplicateScanView scanView;
    public final DuplicateGroup group;
    public final List<DuplicateEntry> items;
    public final CheckBox selectAllCheckBox;
    /**
     * Taken once from the list size at construction and not updated afterwards, whereas
     * getItemCount reads items.size() on every call.
     */
    public final int totalNumberOfFiles;

    public FileEntryAdapter(Context context, Activity activity, DuplicateScanView scanView, DuplicateGroup group, List<DuplicateEntry> items, CheckBox selectAllCheckBox) {
        this.context = context;
        this.activity = activity;
        this.scanView = scanView;
        this.group = group;
        this.items = items;
        this.selectAllCheckBox = selectAllCheckBox;
        this.totalNumberOfFiles = items.size();
    }

    public abstract Holder newHolder(View view);

    public abstract void bindEntry(Holder holder, DuplicateEntry entry);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newHolder(LayoutInflater.from(context).inflate(R.layout.item_duplicate_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DuplicateEntry entry = items.get(position);
        holder.name.setText(DuplicateCache.getFileName(entry.filePath));
        holder.info.setText(WorkDatabaseUtils.formatByteSize(entry.size));
        // A recycled holder still carries the previous row's listeners; without clearing them,
        // setChecked below could fire the old entry's change listener and alter the wrong file's
        // selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setOnClickListener(null);
        holder.checkBox.setChecked(entry.selected);
        // Runs last, so any listener the subclass attaches does not see the setChecked above.
        bindEntry(holder, entry);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Opens the preview screen (its class name) of a file; like the other duplicate clicks, at
    // most once in 1.2 s.
    public final void openPreview(String screen, String key, DuplicateEntry entry) {
        // Example: last click at 10,000 ms and this one at 10,800 gives 800 < 1200, so the tap is
        // ignored; at 11,300 it gives 1,300, so the preview opens and lastClickTime becomes
        // 11,300.
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1200) {
            return;
        }
        WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
        // The screen is named by a class-name string, so the caller decides which activity opens;
        // the entry travels as an extra under the caller's key.
        Intent intent = new Intent().setClassName(activity, screen);
        intent.putExtra(key, entry);
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_from_right, R.anim.slide_from_left).toBundle());
    }

    /**
     * Looks up the four views of item_duplicate_file once per inflated row, so binding does not
     * search the view tree again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final ImageView thumbnail;
        public final TextView name;
        public final TextView info;

        public Holder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.file_check);
            thumbnail = view.findViewById(R.id.file_thumbnail);
            name = view.findViewById(R.id.file_name);
            info = view.findViewById(R.id.file_info);
        }
    }
}
