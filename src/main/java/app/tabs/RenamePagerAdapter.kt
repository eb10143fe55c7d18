/*
 * Supplies the two pages of a rename pager, inflating one layout per position and keeping each
 * inflated page, cast to RenameTab, in a position-keyed map that getTab reads. Each page gets the
 * activity and the path list as it is created, and leaves the map when the pager destroys it.
 */
package app.tabs

import app.base.BaseActivity
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import interfaces.RenameTab
import sas.gallery.R

class RenamePagerAdapter(
    private val activity: BaseActivity,
    private val paths: ArrayList<String>?
) : PagerAdapter() {

    /**
     * Holds only the pages that exist right now, so getTab returns null for a position that is not
     * yet built or already destroyed.
     */
    private val tabViews = SparseArray<RenameTab>()

    /** The tab shown at position, once instantiated. */
    fun getTab(position: Int): RenameTab? = tabViews[position]

    override fun getCount() = 2

    /**
     * The page view itself is the object instantiateItem returns, so equality of the two
     * identifies a page.
     */
    override fun isViewFromObject(view: View, item: Any) = view == item

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        tabViews.remove(position)
        container.removeView(item as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int) =
        LayoutInflater.from(activity).inflate(
            when (position) {
                0 -> R.layout.tab_rename_simple
                1 -> R.layout.tab_rename_pattern
                else -> throw RuntimeException("Only 2 tabs allowed")
            }, container, false
        ).also {
            container.addView(it)
            val tab = it as RenameTab
            tabViews.put(position, tab)
            tab.initTab(activity, paths)
        }
}
