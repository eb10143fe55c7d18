/*
 * Lists the files of one group of other duplicates with a fixed small thumbnail. Unlike
 * MediaFileAdapter, it hands the check box, the row tap and the thumbnail tap to separate listener
 * objects, each built with this adapter and the row's entry. The class is not final, so it can be
 * extended.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import java.util.List;

import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;
import sas.gallery.R;
import scan.DuplicateScanView;

/**
 * The files of one group of other duplicates (archives, packages, contacts, databases).
 */
public class OtherAdapter extends FileEntryAdapter {
    public OtherAdapter(Context context, Activity activity, DuplicateScanView scanView, DuplicateGroup group, List<DuplicateEntry> items, CheckBox selectAllCheckBox) {
        super(context, activity, scanView, group, items, selectAllCheckBox);
    }

    @Override
    public Holder newHolder(View view) {
        return new OtherHolder(view);
    }

    @Override
    public void bindEntry(Holder holder, DuplicateEntry entry) {
        holder.thumbnail.setImageResource(R.drawable.thumb_small);
        // Attached after the base class has set the box from entry.selected, so only later toggles
        // by the user reach this listener.
        holder.checkBox.setOnCheckedChangeListener(new OtherCheckChangeListener(entry, this, (OtherHolder) holder));
        holder.itemView.setOnClickListener(new OtherItemClickListener(this, entry));
        // A thumbnail tap gets its own handler, so it does not fall through to the row's listener.
        holder.thumbnail.setOnClickListener(new ClickDispatcher(this, entry, 0));
    }

    public static final class OtherHolder extends Holder {
        public OtherHolder(View view) {
            super(view);
        }
    }
}
