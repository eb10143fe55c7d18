/*
 * Click listener for one ThumbnailAdapter cell. It reports the cell's position and x offset to
 * itemClick, then moves the adapter's selection to that position and redraws the list when the
 * selection changed.
 */
package app.gallery.media;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ThumbnailAdapter owner;
    public final int position;
    public final View view;

    public ItemClickListener(ThumbnailAdapter adapter, int position, View view) {
        this.owner = adapter;
        this.position = position;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThumbnailAdapter adapter = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        View itemView = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "$this_apply");
        // getX returns a float that is truncated toward zero, so an x of 12.7 is passed as 12.
        adapter.itemClick.invoke(Integer.valueOf(this.position), Integer.valueOf((int) itemView.getX()));
        int selected = adapter.selectedPosition;
        int clicked = this.position;
        // Clicking the already selected cell still calls itemClick but skips notifyDataSetChanged.
        if (selected != clicked) {
            adapter.selectedPosition = clicked;
            adapter.notifyDataSetChanged();
        }
    }
}
