/*
 * Feeds a RecyclerView from a list of FileDirItem. The count is the list's size, each created
 * holder gets an inflated picker row, and each bind writes the item's name. The click hands the
 * whole item to itemClick, not just its path.
 */
package app.tabs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.advancehelper.views.MyRecyclerView
import sas.gallery.R
import sas.gallery.models.FileDirItem

/** The folders of the folder picker, one row each with its name; a tapped row goes to itemClick. */
class FilePickerAdapter(
    private val activity: BaseActivity,
    private val items: List<FileDirItem>,
    recyclerView: MyRecyclerView,
    private val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<FilePickerAdapter.ViewHolder>() {

    /**
     * No views are kept; the name view is found again on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(activity.layoutInflater.inflate(R.layout.filepicker_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind replaces the listener, so a recycled row reports only the item it now shows.
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.list_item_name).text = item.name
        holder.itemView.setOnClickListener { itemClick(item) }
    }
}
