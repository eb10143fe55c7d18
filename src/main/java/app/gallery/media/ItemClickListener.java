package app.gallery.media;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ThumbnailAdapter owner;
    public final int position;
    public final View view;

    public ItemClickListener(ThumbnailAdapter nVar, int i, View view) {
        this.owner = nVar;
        this.position = i;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThumbnailAdapter nVar = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nVar, "this$0");
        View view2 = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$this_apply");
        // The callback gets the position and the view's x offset truncated to int, before the
        // selection changes.
        nVar.itemClick.invoke(Integer.valueOf(this.position), Integer.valueOf((int) view2.getX()));
        int i = nVar.selectedPosition;
        int i2 = this.position;
        // A full data set change is issued only when a different position is chosen; clicking the
        // current one only fires the callback.
        if (i != i2) {
            nVar.selectedPosition = i2;
            nVar.notifyDataSetChanged();
        }
    }
}
