/*
 * Binds the viewer's thumbnail strip: each row loads its medium's file through Glide with a center
 * crop, shows full alpha only at selectedPosition and half alpha elsewhere, and is recorded in
 * viewMap under its position. Clicks go to ItemClickListener with the adapter, position and row
 * view.
 */
package app.gallery.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sas.gallery.R
import sas.gallery.models.Medium
import java.io.File

/** The viewer's strip of thumbnails; a click reports the position and the thumbnail's x. */
class ThumbnailAdapter(
    private val media: List<Medium>,
    @JvmField val itemClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<ThumbnailAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first thumbnail is highlighted until this changes and the rows are bound
     * again.
     */
    @JvmField var selectedPosition = 0
    /** The bound thumbnail of each position. */
    @JvmField val viewMap = HashMap<Int, View>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            // A recycled row may still be stored under its old position; removing it first keeps
            // each view under one position only.
            viewMap.values.remove(this)
            viewMap[position] = this
            isSelected = position == selectedPosition
            alpha = if (isSelected) 1f else 0.5f
            Glide.with(this).load(File(media[position].path)).centerCrop().into(findViewById<ImageView>(R.id.thumbnail))
            setOnClickListener(ItemClickListener(this@ThumbnailAdapter, position, this))
        }
    }

    override fun getItemCount() = media.size
}
