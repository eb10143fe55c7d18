/*
 * Binds one row of FavoriteAdapter. It sets the label text, a dark grey colour and the adapter's
 * pixel text size, then shows or hides the check mark by comparing the row's position with the
 * adapter's selectedCount.
 */
package app.gallery.media;

import android.view.View;
import android.widget.ImageView;

import com.advancehelper.views.MyTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;
import utils.ViewHelper;

public final class BindFavoriteItem extends Lambda implements Function2 {
    public final FavoriteAdapter adapter;
    public final String name;
    public final int position;

    public BindFavoriteItem(FavoriteAdapter adapter, String name, int position) {
        super(2);
        this.adapter = adapter;
        this.name = name;
        this.position = position;
    }

    @Override
    public final Object invoke(Object itemView, Object layoutPosition) {
        View view = (View) itemView;
        ((Number) layoutPosition).intValue();
        // A null itemView fails here with an exception before any view is touched.
        Intrinsics.checkNotNullParameter(view, "itemView");
        final FavoriteAdapter adapter = this.adapter;
        final String name = this.name;
        ((MyTextView) view.findViewById(R.id.filepicker_favorite_label)).setText(name);
        ((MyTextView) view.findViewById(R.id.filepicker_favorite_label)).setTextColor(android.graphics.Color.DKGRAY);
        ((MyTextView) view.findViewById(R.id.filepicker_favorite_label)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, adapter.textSize);
        // The check mark uses the position fixed when onBindViewHolder created this binder, not
        // the layoutPosition argument.
        final int position = this.position;
        // Rows before selectedCount get the check. With selectedCount 2, positions 0 and 1 show it
        // and position 2 hides it. A selectedCount of 0 hides it on every row.
        if (adapter.selectedCount > position) {
            final ImageView mediumCheck = (ImageView) view.findViewById(R.id.medium_check);
            Intrinsics.checkNotNullExpressionValue(mediumCheck, "medium_check");
            ViewHelper.show(mediumCheck);
        } else {
            final ImageView mediumCheck2 = (ImageView) view.findViewById(R.id.medium_check);
            Intrinsics.checkNotNullExpressionValue(mediumCheck2, "medium_check");
            ViewHelper.hide(mediumCheck2);
        }
        return Unit.INSTANCE;
    }
}
