/*
 * Lists the files of one duplicate-document group. FileEntryAdapter.onBindViewHolder has already
 * cleared the old listeners and set the box from entry.selected, so bindEntry only shows a fixed
 * thumbnail and attaches new listeners for the box and the row.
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
import sas.gallery.mainduplicate.activity.previewactivities.PreviewDocumentActivity;
import scan.DuplicateScanView;

/**
 * The files of one group of duplicate documents.
 */
public final class DocumentAdapter extends FileEntryAdapter {
    public DocumentAdapter(Context context, Activity activity, DuplicateScanView scanView, DuplicateGroup group, List<DuplicateEntry> items, CheckBox selectAllCheckBox) {
        super(context, activity, scanView, group, items, selectAllCheckBox);
    }

    @Override
    public Holder newHolder(View view) {
        return new DocumentHolder(view);
    }

    @Override
    public void bindEntry(Holder holder, DuplicateEntry entry) {
        // Every row shows the same small drawable; nothing is loaded from the file itself.
        holder.thumbnail.setImageResource(R.drawable.thumb_small);
        // A tap toggles the box first, then runs the click listener armed with the new state.
        holder.checkBox.setOnCheckedChangeListener((box, checked) -> box.setOnClickListener(new DocumentCheckListener(entry, checked, this, (DocumentHolder) holder)));
        // The row tap opens PreviewDocumentActivity by its class name, with the entry under
        // "documentFile", subject to openPreview's 1.2 s guard.
        holder.itemView.setOnClickListener(view -> openPreview(PreviewDocumentActivity.class.getName(), "documentFile", entry));
    }

    /**
     * Adds nothing to Holder; the cast in bindEntry holds because newHolder creates only this
     * type.
     */
    public static final class DocumentHolder extends Holder {
        public DocumentHolder(View view) {
            super(view);
        }
    }
}
