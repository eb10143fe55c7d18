/*
 * Handles a tap on a document row's checkbox, using the checked state captured when the listener
 * was made. It updates the entry's selected flag, the shared DuplicateCache document list and
 * selected size, the scan view, the group's valid flag and the adapter's select-all box. It then
 * undoes any tap that would leave every item of the group selected, with a toast.
 */
package app.list;

import android.view.View;

import app.duplicates2.DuplicateEntry;
import cache.DuplicateCache;
import kotlin.jvm.internal.Intrinsics;
import util.StorageUtils;

public final class DocumentCheckListener implements View.OnClickListener {

    /**
     * The state the checkbox had when this listener was created; it is not read from the view at
     * click time.
     */
    public final boolean checked;
    public final DuplicateEntry documentItem;
    public final DocumentAdapter adapter;
    public final DocumentAdapter.DocumentHolder holder;

    public DocumentCheckListener(DuplicateEntry documentItem, boolean checked, DocumentAdapter documentAdapter, DocumentAdapter.DocumentHolder documentHolder) {
        this.documentItem = documentItem;
        this.checked = checked;
        this.adapter = documentAdapter;
        this.holder = documentHolder;
    }

    @Override
    public final void onClick(View view) {
        int checkedCount = 0;
        DuplicateEntry duplicateEntry = this.documentItem;
        boolean checked = this.checked;
        Intrinsics.checkNotNullParameter(duplicateEntry, "$lDocumentItem");
        final DocumentAdapter documentAdapter = adapter;
        Intrinsics.checkNotNullParameter(documentAdapter, "this$0");
        DocumentAdapter.DocumentHolder documentHolder = holder;
        Intrinsics.checkNotNullParameter(documentHolder, "$holder");
        // Set first so that the count below includes this entry.
        duplicateEntry.selected = checked;
        int itemCount = documentAdapter.getItemCount();
        if (duplicateEntry.selected) {
            int count = documentAdapter.getItemCount();
            int selectedCount = 0;
            // Count the checked items of the group
            for (int index = 0; index < count; index++) {
                if (documentAdapter.items.get(index).selected) {
                    selectedCount++;
                }
            }
            checkedCount = selectedCount;
            // Example: with 3 items and 2 already selected, this tap makes the third, so
            // selectedCount 3 equals itemCount and the entry is not added to the cache or the
            // size.
            if (selectedCount != itemCount) {
                DuplicateCache.selectedDocuments.add(duplicateEntry);
                DuplicateCache.selectedSize += duplicateEntry.size;
                documentAdapter.scanView.refreshSelection();
                documentAdapter.group.valid = true;
                documentAdapter.selectAllCheckBox.setChecked(true);
            }
        } else {
            DuplicateCache.selectedDocuments.remove(duplicateEntry);
            DuplicateCache.selectedSize -= duplicateEntry.size;
            documentAdapter.scanView.refreshSelection();
        }
        // After an uncheck, checkedCount stays 0, so select-all is cleared whenever the group has 2 or more
        // items. With 4 items, 3 checked sets it and 2 clears it.
        if (checkedCount < itemCount - 1) {
            documentAdapter.selectAllCheckBox.setChecked(false);
            documentAdapter.group.valid = false;
        } else {
            documentAdapter.selectAllCheckBox.setChecked(true);
            documentAdapter.group.valid = true;
        }
        // At least one item of a group has to stay unselected
        if (itemCount == checkedCount) {
            // Continuing the example, checkedCount 3 equals itemCount 3, so the entry and its
            // checkbox are set back to unchecked, while select-all stays checked from the branch
            // above.
            StorageUtils.toast(documentAdapter.context, "All Documents Of The Same Group Cannot Be Selected.");
            duplicateEntry.selected = false;
            documentHolder.checkBox.setChecked(false);
            return;
        }
        duplicateEntry.selected = checked;
    }
}
