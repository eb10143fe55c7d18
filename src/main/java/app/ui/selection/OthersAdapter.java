/*
 * Binds each DuplicateGroup to a row holding a title, a check box and a nested RecyclerView. The
 * nested list gets its LinearLayoutManager once per holder and a fresh child adapter on every
 * bind. newChildAdapter is the hook a subclass overrides to supply its own file adapter, and it
 * receives the row's check box so the child list can use it. The group list is held by reference.
 */
package app.ui.selection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;
import app.list.OtherAdapter;
import app.startup.WorkDatabaseUtils;
import sas.gallery.R;
import scan.DuplicateScanView;

/**
 * The duplicate groups of a category screen: each row shows how many copies there are and the size
 * of one, a box that selects every copy but the first, and the group's files. The other
 * categories' adapters differ only in the adapter of a group's files.
 */
public class OthersAdapter extends RecyclerView.Adapter<OthersAdapter.ViewHolder> {
    public final Context context;
    public final Activity activity;
    public final DuplicateScanView scanView;
    public final List<DuplicateGroup> groups;

    public OthersAdapter(Context context, Activity activity, DuplicateScanView scanView, List<DuplicateGroup> groups) {
        this.context = context;
        this.activity = activity;
        this.scanView = scanView;
        this.groups = groups;
    }

    /**
     * Called from onBindViewHolder on every bind, so each bound row gets a new adapter over its
     * group's files.
     */
    public RecyclerView.Adapter newChildAdapter(Context context, Activity activity, DuplicateScanView scanView, DuplicateGroup group, List<DuplicateEntry> files, CheckBox checkBox) {
        return new OtherAdapter(context, activity, scanView, group, files, checkBox);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_duplicate_group, parent, false));
        // Set once at creation: the layout manager stays with the holder while binds swap only the
        // adapter.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DuplicateGroup group = groups.get(position);
        // group.files needs at least one entry, since get(0) reads the first one's size. For
        // example, 3 files whose first is 2048 bytes give "3 Copies (" plus formatByteSize(2048)
        // plus ")".
        holder.title.setText(group.files.size() + " Copies (" + WorkDatabaseUtils.formatByteSize(group.files.get(0).size) + ")");
        // The old listener is removed before setChecked. Otherwise, restoring a recycled box to
        // this group's valid flag would fire the listener left from the row's previous group.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(group.valid);
        // A new listener per bind ties the box to this group, position and holder.
        holder.checkBox.setOnCheckedChangeListener(new GroupCheckListener(group, this, position, holder));
        holder.recyclerView.setAdapter(newChildAdapter(context, activity, scanView, group, group.files, holder.checkBox));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final CheckBox checkBox;
        public final RecyclerView recyclerView;

        /**
         * Views are found once per holder and reused across binds.
         */
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.group_title);
            checkBox = view.findViewById(R.id.group_check);
            recyclerView = view.findViewById(R.id.group_files);
        }
    }
}
