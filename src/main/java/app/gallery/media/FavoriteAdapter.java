/*
 * Shows a plain list of name strings in a recycler view with no header, no selectable rows and no
 * action menu. Each row is bound by a BindFavoriteItem, and the first selectedCount rows carry a
 * check mark. Items are keyed by String.hashCode: getItemSelectionKey gives the key for a
 * position, and getItemKeyPosition maps a key back to an index. Drag, click and action callbacks
 * do nothing.
 */
package app.gallery.media;

import android.view.ViewGroup;

import com.advancehelper.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.BaseActivity;
import app.tabs.ActivityHolder;
import app.dialogs.NoOpFunction;
import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;

public final class FavoriteAdapter extends ActivityHolder {
    /**
     * The list passed to the constructor is held by reference, not copied.
     */
    public final List<String> items;
    public final int selectedCount;
    public final float textSize;

    /**
     * The first selectedCount items show a check mark.
     */
    public FavoriteAdapter(BaseActivity activity,
                           ArrayList items,
                           int selectedCount,
                           MyRecyclerView myRecyclerView,
                            NoOpFunction listener) {
        super(activity, myRecyclerView, listener, false);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "itemClick");
        this.items = items;
        this.selectedCount = selectedCount;
        // Read once here, so every row uses the same pixel size, taken from the normal_text_size
        // dimension.
        this.textSize = resources.getDimension(R.dimen.normal_text_size);
    }

    @Override
    public final ActivityHolder.MediaViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return this.inflateHolder(R.layout.item_vault_hidden_item_adapter, parent);
    }

    @Override
    public final void onBindViewHolder(ActivityHolder.MediaViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Because getHeaderCount is 0, the adapter position indexes items directly.
        final String name = this.items.get(position);
        holder.bind(name, true, false, new BindFavoriteItem(this,name, position));
        // setupScroll runs after bind for every holder.
        setupScroll(holder);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the index of the first item whose String hashCode equals hash, or -1 if none does. For
     * ["a","b"] and hash = 98 ("b".hashCode()) it returns 1. On a hash collision the first match
     * wins.
     */
    @Override
    public final int getItemKeyPosition(int hash) {
        int index = 0;
        final Iterator iterator = this.items.iterator();
        int position;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            position = -1;
            if (hasNext) {
                if (((String)iterator.next()).hashCode() == hash) {
                    hash = index;
                    position = hash;
                    break;
                }
                ++index;
            }
            else {
                break;
            }
        }
        return position;
    }

    @Override
    public final boolean getIsItemSelectable(int position) {
        // No row can be selected, so check marks come only from selectedCount.
        return false;
    }

    @Override
    public final Integer getItemSelectionKey(int position) {
        // Two equal names give the same key, and getItemKeyPosition then returns the earlier
        // index.
        return this.items.get(position).hashCode();
    }

    public final int getHeaderCount() {
        return 0;
    }

    @Override
    public final int getSelectableItemCount() {
        // Equals getItemCount.
        return this.items.size();
    }

    public final void onEndDrag() {
    }

    public final void onStartDrag() {
    }

    public final void onItemClick(int position) {
    }

    @Override
    public final void onPrepareActionMenu(final androidx.appcompat.view.menu.MenuBuilder menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
    }

    /** The list has no action mode: no menu, no actions. */
    @Override
    public final int getActionMenuId() {
        return 0;
    }

    @Override
    public final void onActionItemClicked(int id) {
    }
}
