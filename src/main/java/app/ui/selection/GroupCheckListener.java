/*
 * Reacts to a group checkbox being toggled by putting a click listener on that same button,
 * carrying the group, the new checked state, the adapter, the position and the row holder. The
 * selection work happens only when the button is clicked afterwards.
 */
package app.ui.selection;

import android.widget.CompoundButton;

import app.duplicates2.DuplicateGroup;

import kotlin.jvm.internal.Intrinsics;

public final class GroupCheckListener implements
  CompoundButton.OnCheckedChangeListener {
  public final int position;
  public final DuplicateGroup individualGroup;
  public final OthersAdapter owner;
  public final OthersAdapter.ViewHolder holder;

  public GroupCheckListener(DuplicateGroup individualGroup, OthersAdapter owner, int position, OthersAdapter.ViewHolder holder) {
    this.individualGroup = individualGroup;
    this.owner = owner;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    DuplicateGroup group = this.individualGroup;
    // Each check throws if its value is null, with the given name in the message.
    Intrinsics.checkNotNullParameter(group, "$individualGroup");
    OthersAdapter adapter = this.owner;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    OthersAdapter.ViewHolder viewHolder = this.holder;
    Intrinsics.checkNotNullParameter(viewHolder, "$holder");
    Intrinsics.checkNotNullParameter(buttonView, "buttonView");
    // Every toggle replaces the previous listener, so the next click applies the latest checked
    // value.
    buttonView.setOnClickListener(new ItemCheckClickListener(group, isChecked, adapter, position, viewHolder));
  }

}
