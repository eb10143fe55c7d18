/*
 * Keeps a row checkbox's click handling in step with its checked state. Each state change installs
 * a fresh OtherCheckClickListener that captures the new isChecked value along with the same entry,
 * adapter and holder.
 */
package app.list;

import android.widget.CompoundButton;

import app.duplicates2.DuplicateEntry;
import kotlin.jvm.internal.Intrinsics;

public final class OtherCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final DuplicateEntry otherItem;
    public final OtherAdapter owner;
    public final OtherAdapter.OtherHolder holder;

    public OtherCheckChangeListener(DuplicateEntry duplicateEntry, OtherAdapter otherAdapter, OtherAdapter.OtherHolder otherHolder) {
        this.otherItem = duplicateEntry;
        this.owner = otherAdapter;
        this.holder = otherHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DuplicateEntry duplicateEntry = this.otherItem;
        Intrinsics.checkNotNullParameter(duplicateEntry, "$lOtherItem");
        OtherAdapter otherAdapter = this.owner;
        Intrinsics.checkNotNullParameter(otherAdapter, "this$0");
        OtherAdapter.OtherHolder otherHolder = this.holder;
        Intrinsics.checkNotNullParameter(otherHolder, "$holder");
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");
        // CompoundButton toggles before it calls its click listener, so the listener set here is
        // the one that handles the tap that caused the change.
        buttonView.setOnClickListener(new OtherCheckClickListener(duplicateEntry, isChecked, otherAdapter, otherHolder));
    }
}
