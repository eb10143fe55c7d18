package app.gallery.callbacks

import app.folders.config
import sas.gallery.models.MediaItem
import sas.gallery.models.SectionHeader

import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyGridLayoutManager
import com.advancehelper.views.MyRecyclerView

import java.util.ArrayList

import sas.gallery.R
import sas.gallery.activity.AddImageInNewFolderNewActivity

/**
 * Gives the fast scroller the total content size of the media grid, either vertically or
 * horizontally.
 */
class GridScrollUpdater(private val items: ArrayList<MediaItem>,
                        private val activity: AddImageInNewFolderNewActivity) : () -> Unit {
    override operator fun invoke() {
        if (!activity.config.scrollHorizontally) {
            val layoutManager = (activity.cachedView(R.id.media_grid) as MyRecyclerView).layoutManager as MyGridLayoutManager
            // An empty directory uses the "show_all" settings key.
            val path = if (activity.directory.isEmpty()) "show_all" else activity.directory
            // Grouping is on when the lowest flag bit is clear. Horizontal scrolling always turns
            // it off.
            val isGrouped = (activity.config.getFolderGrouping(path) and 1) == 0 && !activity.config.scrollHorizontally

            // With grouping the first child is a section header, the second one a thumbnail
            val placeHolderHeight = if (isGrouped) layoutManager.getChildAt(0)?.height ?: 0 else 0
            val oneItemHeight = if (isGrouped) {
                layoutManager.getChildAt(1)?.height ?: 0
            } else {
                layoutManager.getChildAt(0)?.height ?: 0
            }

            var contentHeight = 0
            var rowIndex = 0
            // Each header adds its own height plus the rows of the section before it
            items.forEach {
                if (it !is SectionHeader) {
                    rowIndex++
                    return@forEach
                }

                contentHeight += placeHolderHeight
                if (rowIndex != 0) {
                    // Row count is (n-1)/spanCount+1. For example, 7 items with spanCount=3 gives 6/3+1 = 3 rows.
                    rowIndex--
                    contentHeight += (rowIndex / layoutManager.spanCount + 1) * oneItemHeight
                }
                // Row counting restarts for each section.
                rowIndex = 0
            }
            val spacing = activity.config.thumbnailSpacing
            // This covers the last section. For example, 5 items, spanCount=3, height 100 and spacing 4
            // give 2*104-4 = 204. With no items after the last header, (-1)/G truncates to 0, so
            // one row is still counted.
            contentHeight += (oneItemHeight + spacing) * ((rowIndex - 1) / layoutManager.spanCount + 1) - spacing
            (activity.cachedView(R.id.media_vertical_fastscroller) as FastScroller).setContentHeight(contentHeight)
            (activity.cachedView(R.id.media_vertical_fastscroller) as FastScroller).setScrollToY(
                    (activity.cachedView(R.id.media_grid) as MyRecyclerView).computeVerticalScrollOffset())
        } else {
            val layoutManager = (activity.cachedView(R.id.media_grid) as MyRecyclerView).layoutManager as MyGridLayoutManager
            val width = layoutManager.getChildAt(0)?.width ?: 0
            val spacing = activity.config.thumbnailSpacing
            // Columns are (size-1)/G+1, and the trailing spacing is removed. For example, 10
            // items, spanCount=3, width 100 and spacing 4 give 4*104-4 = 412.
            val contentWidth = (width + spacing) * ((items.size - 1) / layoutManager.spanCount + 1) - spacing
            (activity.cachedView(R.id.media_horizontal_fastscroller) as FastScroller).setContentWidth(contentWidth)
            (activity.cachedView(R.id.media_horizontal_fastscroller) as FastScroller).setScrollToX(
                    (activity.cachedView(R.id.media_grid) as MyRecyclerView).computeHorizontalScrollOffset())
        }
    }
}
