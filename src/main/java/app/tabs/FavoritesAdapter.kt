/*
 * Backs a RecyclerView with a live list of path strings. The count is the list's size, each
 * created holder gets an inflated favourite row, and each bind sets the row's label and click for
 * its position. The list is held by reference, so changes to it show only after the owner notifies
 * the adapter.
 */
package app.tabs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.advancehelper.views.MyRecyclerView
import com.google.android.gms.internal.ads.PathUtils
import sas.gallery.R

/** The favourite folders offered by the folder picker, by name; a tapped one goes to itemClick with its path. */
class FavoritesAdapter(
    private val activity: BaseActivity,
    private val paths: MutableList<String>,
    recyclerView: MyRecyclerView,
    private val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

    /**
     * A bare holder: the label view is looked up again on every bind rather than kept here.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = paths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(activity.layoutInflater.inflate(R.layout.filepicker_favorite, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The path is captured per bind, and the next bind of this holder replaces both the label
        // and the listener.
        val path = paths[position]
        holder.itemView.findViewById<TextView>(R.id.filepicker_favorite_label).text = PathUtils.getFilenameFromPath(path)
        holder.itemView.setOnClickListener { itemClick(path) }
    }
}
