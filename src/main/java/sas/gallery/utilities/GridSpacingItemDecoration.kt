/*
 * getItemOffsets gives each medium a share of spacing based on its column, so the two insets that
 * face each other across a gap add up to spacing. Three branches cover horizontal scrolling,
 * vertical scrolling with outer side gaps, and vertical scrolling without them.
 */
package sas.gallery.utilities

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium

/**
 * Even gaps between the thumbnails of a media grid. Each medium's gridPosition (its place after the
 * last section header) gives its column; headers get no gap. toString tells two decorations apart.
 */
class GridSpacingItemDecoration(
    val spanCount: Int,
    val spacing: Int,
    val isScrollingHorizontally: Boolean,
    val addSideSpacing: Boolean,
    var items: ArrayList<MediaItem>,
    val useGridPosition: Boolean
) : RecyclerView.ItemDecoration() {

    override fun toString() = "spanCount: $spanCount, spacing: $spacing, isScrollingHorizontally: $isScrollingHorizontally, " +
            "addSideSpacing: $addSideSpacing, items: ${items.hashCode()}, useGridPosition: $useGridPosition"

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A spacing of 0 or 1 adds no offsets.
        if (spacing <= 1) return
        val position = parent.getChildAdapterPosition(view)
        // Headers, and views with no adapter position (getOrNull then gives null), keep zero
        // offsets.
        val medium = items.getOrNull(position) as? Medium ?: return
        val index = if (useGridPosition) medium.gridPosition else position
        val column = index % spanCount
        if (isScrollingHorizontally) {
            outRect.top = column * spacing / spanCount
            outRect.bottom = spacing - (column + 1) * spacing / spanCount
            outRect.right = spacing
        } else if (addSideSpacing) {
            // With 3 columns and spacing 12: column 0 gets left 12 and right 4, column 1 left 8
            // and right 8, column 2 left 4 and right 12; neighbouring insets sum to 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            outRect.bottom = spacing
            if (index < spanCount) outRect.top = spacing
        } else {
            // In the same 3-column, spacing-12 case the lefts are 0, 4, 8 and the rights 8, 4, 0,
            // so the outer edges get nothing.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (index >= spanCount) outRect.top = spacing
        }
    }
}
