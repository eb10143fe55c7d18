/*
 * Handles a tap on an other-file row's checkbox, using the checked value it was created with,
 * which OtherCheckChangeListener supplies. Checking counts the group's selected items and, unless
 * that makes every item selected, adds the entry to DuplicateCache.selectedOthers and its size to
 * selectedSize. Unchecking removes both. It then sets the group's valid flag and select-all box,
 * and reverts a tap that would select the whole group, with a toast.
 */
package app.list;

import android.view.View;

import app.duplicates2.DuplicateEntry;
import cache.DuplicateCache;
import kotlin.jvm.internal.Intrinsics;
import util.StorageUtils;

public final class OtherCheckClickListener implements View.OnClickListener {

    public final boolean checked;
    public final DuplicateEntry otherItem;
    public final OtherAdapter owner;
    public final OtherAdapter.OtherHolder holder;

    public OtherCheckClickListener(DuplicateEntry duplicateEntry, boolean checked, OtherAdapter otherAdapter, OtherAdapter.OtherHolder otherHolder) {
        this.otherItem = duplicateEntry;
        this.checked = checked;
        this.owner = otherAdapter;
        this.holder = otherHolder;
    }

    @Override
    public final void onClick(View view) {
        int checkedCount = 0;
        DuplicateEntry duplicateEntry = this.otherItem;
        boolean checked = this.checked;
        Intrinsics.checkNotNullParameter(duplicateEntry, "$lOtherItem");
        final OtherAdapter otherAdapter = owner;
        Intrinsics.checkNotNullParameter(otherAdapter, "this$0");
        OtherAdapter.OtherHolder otherHolder = holder;
        Intrinsics.checkNotNullParameter(otherHolder, "$holder");
        // Written before counting so this entry is part of the count.
        duplicateEntry.selected = checked;
        int itemCount = otherAdapter.getItemCount();
        if (duplicateEntry.selected) {
            int count = otherAdapter.getItemCount();
            int selectedCount = 0;
            // Count the checked items of the group
            for (int index = 0; index < count; index++) {
                if (otherAdapter.items.get(index).selected) {
                    selectedCount++;
                }
            }
            checkedCount = selectedCount;
            // With 2 items and the other one already selected, this tap makes selectedCount 2, so
            // nothing is added to the cache and the entry is reverted below.
            if (selectedCount != itemCount) {
                DuplicateCache.selectedOthers.add(duplicateEntry);
                DuplicateCache.selectedSize += duplicateEntry.size;
                otherAdapter.scanView.refreshSelection();
                otherAdapter.group.valid = true;
                otherAdapter.selectAllCheckBox.setChecked(true);
            }
        } else {
            DuplicateCache.selectedOthers.remove(duplicateEntry);
            DuplicateCache.selectedSize -= duplicateEntry.size;
            otherAdapter.scanView.refreshSelection();
        }
        // checkedCount is 0 after an uncheck, so select-all is cleared for any group of 2 or more. With 5
        // items, 4 checked sets it.
        if (checkedCount < itemCount - 1) {
            // Example: with 3 items, unchecking one gives checkedCount 0 < 2, so the group is also
            // marked not valid.
            otherAdapter.selectAllCheckBox.setChecked(false);
            otherAdapter.group.valid = false;
        } else {
            otherAdapter.selectAllCheckBox.setChecked(true);
            otherAdapter.group.valid = true;
        }
        // At least one item of a group has to stay unselected
        if (itemCount == checkedCount) {
            StorageUtils.toast(otherAdapter.context, "All Others Of The Same Group Cannot Be Selected.");
            duplicateEntry.selected = false;
            otherHolder.checkBox.setChecked(false);
            return;
        }
        // Restores the captured value. It equals what was set at the top, since the revert path
        // has already returned.
        duplicateEntry.selected = checked;
    }
}
