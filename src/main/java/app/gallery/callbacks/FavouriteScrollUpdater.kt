package app.gallery.callbacks

import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyGridLayoutManager
import com.advancehelper.views.MyRecyclerView
import app.folders.getPrefs
import sas.gallery.models.MediaItem
import sas.gallery.models.SectionHeader
import sas.gallery.R
import sas.gallery.activity.FavouriteActivity

// Updates the vertical or horizontal fastscroller in the FavouriteActivity layout to the grid's content size
// FastScroller is used to navigate quickly through large datasets in RecyclerViews
class FavouriteScrollUpdater(
    val items: ArrayList<MediaItem>,
    val activity: FavouriteActivity
)
    :  () -> Unit // Lambda function that can be invoked later
{
    override fun invoke() {
        if (!activity.getPrefs().scrollHorizontally) {
            // Vertical scrolling
            // Get the RecyclerView with the grid of items
            val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)
            // Throws ClassCastException if the grid uses any other layout manager.
            val lm = grid.layoutManager as MyGridLayoutManager

            // Fetch the folder key (use "show_all" by default)
            val key = if (activity.folderKey.isEmpty()) "show_all"
            else activity.folderKey

            // Section headers are shown when bit 1 of the folder grouping is clear
            val flag = activity.getPrefs().getFolderGrouping(key)
            // This tests the lowest bit (value 1).
            val dateGrouping = (flag and 1) == 0 && !activity.getPrefs().scrollHorizontally

            // With headers the first child is a header and the second an item, else the first is an item
            val sectionHeight = if (dateGrouping) (lm.getChildAt(0)?.height ?: 0) else 0
            // A child that is not laid out counts as height 0.
            val itemHeight = if (dateGrouping) (lm.getChildAt(1)?.height ?: 0) else (lm.getChildAt(0)?.height ?: 0)

            // Now walk through the items and sum the total scrollable height
            var itemsInRow = 0
            var totalHeight = 0
            // Loop through each item in the dataset
            for (item in items) {
                // A section's rows are added only when the next header arrives. The section after
                // the last header is added after the loop.
                if (item is SectionHeader) {
                    totalHeight += sectionHeight
                    // Add the rows of the section that ends here
                    if (itemsInRow != 0) {
                        // Decrementing first turns this into ceil(n / lm.spanCount), so 7 items with lm.spanCount
                        // 3 give 6 / 3 + 1 = 3 rows. A header right after another header adds no
                        // rows.
                        itemsInRow--
                        totalHeight += (itemsInRow / lm.spanCount + 1) * itemHeight
                    }
                    itemsInRow = 0
                } else {
                    // Count the items of the current section
                    itemsInRow++
                }
            }
            // Plus the rows of the last section, with the spacing between them
            val spacing = activity.getPrefs().thumbnailSpacing
            // The last section has (n - 1) / lm.spanCount + 1 rows, with spacing between rows but not
            // after the last one. For example, 5 items with lm.spanCount 3, itemHeight 100 and spacing 4
            // give 2 rows and 104 * 2 - 4 = 204. With no trailing items, -1 / lm.spanCount truncates to 0,
            // so one row is still counted.
            totalHeight += (itemHeight + spacing) * ((itemsInRow - 1) / lm.spanCount + 1) - spacing

            // Update the vertical fastscroller
            activity.findViewById<FastScroller>(R.id.media_vertical_fastscroller)
                .setContentHeight(totalHeight)
            activity.findViewById<FastScroller>(R.id.media_vertical_fastscroller)
                .setScrollToY(grid.computeVerticalScrollOffset())
        } else {
            // Horizontal scrolling
            // Get the RecyclerView with the grid of items
            val grid = activity.findViewById<MyRecyclerView>(R.id.media_grid)

            // Get the layout manager that arranges grid items horizontally
            val lm = grid.layoutManager as MyGridLayoutManager

            // Width of the first item in the grid
            val itemWidth = lm.getChildAt(0)?.width ?: 0

            // Get spacing between items from preferences
            val gap = activity.getPrefs().thumbnailSpacing

            // Compute how many columns total in a horizontal grid
            val cols = (items.size - 1) / lm.spanCount + 1

            // Compute total content width
            val contentWidth = cols * (itemWidth + gap) - gap

            // Update the horizontal scrollers
            activity.findViewById<FastScroller>(R.id.media_horizontal_fastscroller)
                .setContentWidth(contentWidth)
            // The width set above counts (size - 1) / lm.spanCount + 1 columns, with one gap between
            // neighbours. For example, 10 items with lm.spanCount 4, width 100 and gap 4 give 3 * 104 - 4
            // = 308.
            activity.findViewById<FastScroller>(R.id.media_horizontal_fastscroller)
                .setScrollToX(grid.computeHorizontalScrollOffset())
        }
    }
}
