package app.gallery.media

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.gallery.views.BottomBarVertical
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sas.gallery.R
import sas.gallery.callbacks.TrashDao
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader

/**
 * The hidden-media list's adapter (AddHiddenMediaActivity): the media in sections, a tap selects or
 * unselects a medium (a check mark) and tells itemClick.
 */
open class MediaListPresenter @JvmOverloads constructor(
    private val host: Activity? = null,
    @JvmField var items: ArrayList<MediaItem> = ArrayList(),
    private val itemClick: ((Any) -> Any?)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var needsRefresh = false

    @JvmField
    var callback: TrashDao? = null

    /** The list is closing, its host (trashDao) closed, then onClosed. */
    @JvmField
    var closing = false

    @JvmField
    var trashDao: TrashDao? = null

    open fun onClosed() {}
    private val selectedPaths = LinkedHashSet<String>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    open fun finishActionMode() {}

    /** The screen and its bar of actions, as DeferredUiTask's end of a hide uses them. */
    val activity: AppCompatActivity get() = host as AppCompatActivity

    @JvmField
    var bottomBar: BottomBarVertical? = null

    fun finishActMode() = finishActionMode()

    fun getSelectedMedia(): ArrayList<Medium> = items.filterIsInstance<Medium>().filterTo(ArrayList()) { it.path in selectedPaths }

    /** The fast-scroller bubble of a position: the medium's name. */
    fun getItemBubbleText(position: Int, sorting: Int, searchQuery: String, sortKey: String): String =
        (items.getOrNull(position) as? Medium)?.name ?: ""

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is SectionHeader) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(if (viewType == 0) R.layout.thumbnail_section else R.layout.photo_item_grid, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is SectionHeader) {
            (holder.itemView as TextView).text = item.title
            return
        }
        val medium = item as Medium
        holder.itemView.findViewById<View>(R.id.medium_check).visibility = if (medium.path in selectedPaths) View.VISIBLE else View.GONE
        if (host != null && !host.isDestroyed) {
            Glide.with(host).load(medium.path).into(holder.itemView.findViewById<ImageView>(R.id.medium_thumbnail))
        }
        holder.itemView.setOnClickListener {
            if (!selectedPaths.remove(medium.path)) selectedPaths.add(medium.path)
            notifyItemChanged(holder.bindingAdapterPosition)
            itemClick?.invoke(medium)
        }
    }
}
