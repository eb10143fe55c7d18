package app.gallery.media;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
    public final List<String> items;
    public final int selectedCount;
    public final float textSize;

    /**
     * i becomes selectedCount, so the first i items show a check mark.
     */
    public FavoriteAdapter(BaseActivity activity,
                           ArrayList items,
                           int i,
                           MyRecyclerView myRecyclerView,
                            NoOpFunction listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "itemClick");
        super(activity, myRecyclerView, listener, false);
        this.items = items;
        this.selectedCount = i;
        // getDimension returns pixels, which BindFavoriteItem applies with the pixel unit.
        this.textSize = resources.getDimension(R.dimen.normal_text_size);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return this.inflateHolder(R.layout.item_vault_hidden_item_adapter, viewGroup);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ActivityHolder.Holder holder = (ActivityHolder.Holder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final String s = this.items.get(n);
        // The position is passed on so the check mark can be decided per row.
        holder.bind(s, true, false, new BindFavoriteItem(this,s, n));
        ActivityHolder.bindHolder(holder);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the index of the first item whose String hashCode equals n, or -1 if none does. For
     * ["a","b"] and n = 98 ("b".hashCode()) it returns 1. On a hash collision the first match
     * wins.
     */
    @Override
    public final int findPositionByHash(int n) {
        int n2 = 0;
        final Iterator iterator = this.items.iterator();
        int n3;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            n3 = -1;
            if (hasNext) {
                final boolean b = ((String)iterator.next()).hashCode() == n;
                if (b) {
                    n = n2;
                    n3 = n;
                    break;
                }
                ++n2;
            }
            else {
                break;
            }
        }
        return n3;
    }

    /**
     * Items are never selectable, and the header count is 0, so positions equal item indices.
     */
    @Override
    public final boolean isSelectable(int n) {
        return false;
    }

    /**
     * The key is the String hashCode, matching findPositionByHash; equal strings share a key.
     */
    @Override
    public final Integer getItemKey(int n) {
        return this.items.get(n).hashCode();
    }

    @Override
    public final int getHeaderCount() {
        return 0;
    }

    @Override
    public final int getSelectableCount() {
        return this.items.size();
    }

    /**
     * Drag, click and action-menu callbacks do nothing for this list.
     */
    @Override
    public final void onEndDrag() {
    }

    @Override
    public final void onStartDrag() {
    }

    @Override
    public final void onItemClick(int n) {
    }

    @Override
    public final void onPrepareActionMenu(final androidx.appcompat.view.menu.f_2 menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
    }
}
