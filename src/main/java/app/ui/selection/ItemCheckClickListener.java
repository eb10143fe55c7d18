/*
 * Applies a group's checked state to its files on click. The first file always ends unselected,
 * each other file's selected flag is set to the checked value, and the shared DuplicateCache
 * selection set and total size are adjusted to match. A new child adapter is then built from the
 * updated entries and attached to the row's list.
 */
package app.ui.selection;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cache.DuplicateCache;
import app.duplicates2.DuplicateEntry;
import app.duplicates2.DuplicateGroup;
import scan.DuplicateScanView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCheckClickListener implements View.OnClickListener {
  public final DuplicateGroup individualGroup;
  public final boolean checked;
  public final OthersAdapter owner;
  public final int position;
  public final OthersAdapter.ViewHolder holder;

  public ItemCheckClickListener(DuplicateGroup individualGroup, boolean checked, OthersAdapter owner, int position, OthersAdapter.ViewHolder holder) {
    this.individualGroup = individualGroup;
    this.checked = checked;
    this.owner = owner;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.individualGroup, "$individualGroup");
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    Intrinsics.checkNotNullParameter(this.holder, "$holder");
    // Records the checked state on the group captured by this listener.
    this.individualGroup.valid = this.checked;
    Context context = owner.context;
    Activity activity = owner.activity;
    DuplicateScanView scanView = owner.scanView;
    // The group passed to the new adapter is looked up by position in the owner's list, separate
    // from the captured group whose files are changed.
    DuplicateGroup group = owner.groups.get(position);
    List<DuplicateEntry> files = this.individualGroup.files;

    ArrayList<DuplicateEntry> entries = new ArrayList<>();
    Intrinsics.checkNotNull(files);
    int count = files.size();

    for (int i = 0; i < count; ++i) {
      DuplicateEntry entry = files.get(i);
      // Index 0 is removed from the selection if present and is never selected, whatever the
      // checked value.
      if (i == 0) {
        if (entry.selected) {
          DuplicateCache.selected.remove(entry);
          DuplicateCache.selectedSize -= entry.size;
          entry.selected = false;
          entries.add(entry);
        } else {
          entry.selected = false;
          entries.add(entry);
        }
      } else {
        // Cache totals change only on an actual state change: for example, checked true with an
        // unselected 100-byte file adds it and raises selectedSize by 100, while an already
        // selected file is left as is.
        if (this.checked) {
          if (!entry.selected) {
            DuplicateCache.selected.add(entry);
            DuplicateCache.selectedSize += entry.size;
            // The scan view is told once for each file whose selection changed.
            owner.scanView.onSelectionChanged();
          }
        } else if (entry.selected) {
          DuplicateCache.selected.remove(entry);
          DuplicateCache.selectedSize -= entry.size;
          owner.scanView.onSelectionChanged();
        }

        entry.selected = this.checked;
        entries.add(entry);
      }
    }

    CheckBox checkBox = holder.checkBox;
    RecyclerView.Adapter adapter =
      owner.newChildAdapter(context, activity, scanView, group, entries, checkBox);
    // Swapping in a fresh adapter rebuilds the row's child list from the updated entries.
    holder.recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }
}
