/*
 * Spaces media cells in a grid by giving each inner edge half of media_margin and each outer edge
 * none, so two neighbours are a full margin apart. Row and column are derived from the adapter
 * position and the GridLayoutManager span count.
 */
package albums;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  public final int margin;

  public GridSpacingDecoration(Context context) {
    Resources resources = context.getResources();
    this.margin = resources.getDimensionPixelSize(R.dimen.media_margin);
  }

  @Override
  public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(rect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(recyclerView, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    // A view with no adapter position yields -1, which counts here as first row and last column.
    int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
    // Any other layout manager, or none, is treated as a single column.
    int spanCount = gridLayoutManager != null ? gridLayoutManager.getSpanCount() : 1;
    // outer edges get no spacing, inner edges get half the margin on each side
    boolean isFirstRow = childAdapterPosition < spanCount;
    int marginBase = this.margin;
    rect.top = isFirstRow ? 0 : marginBase / 2;
    // With span 3, position 4 is in column 1 and gets both side insets, while position 5 has (5 +
    // 1) % 3 == 0 and gets right 0.
    boolean isFirstColumn = childAdapterPosition % spanCount == 0;
    rect.left = isFirstColumn ? 0 : marginBase / 2;
    boolean isLastColumn = (childAdapterPosition + 1) % spanCount == 0;
    rect.right = isLastColumn ? 0 : marginBase / 2;
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    int itemCount = adapter != null ? adapter.getItemCount() : 0;
    // Every item of the last row gets bottom 0. With 10 items and span 3, position 9 gets 0 and
    // positions 6 to 8 get 4.
    boolean hasNextRow = childAdapterPosition / spanCount < (itemCount - 1) / spanCount;
    rect.bottom = hasNextRow ? marginBase / 2 : 0;
  }
}
