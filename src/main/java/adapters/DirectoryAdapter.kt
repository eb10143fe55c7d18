package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sas.gallery.R
import sas.gallery.models.Directory

/** A grid of folders (thumbnail, name, count); a click opens the folder. */
class DirectoryAdapter(
    private var dirs: ArrayList<Directory>,
    private val itemClick: (Directory) -> Unit
) : RecyclerView.Adapter<DirectoryAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = dirs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.directory_item_grid, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val dir = dirs[position]
        holder.itemView.findViewById<TextView>(R.id.dir_name).text = dir.name
        holder.itemView.findViewById<TextView>(R.id.photo_cnt).text = dir.mediaCnt.toString()
        Glide.with(holder.itemView).load(dir.tmb).centerCrop().into(holder.itemView.findViewById<ImageView>(R.id.dir_thumbnail))
        holder.itemView.setOnClickListener { itemClick(dir) }
    }

    fun updateDirs(newDirs: ArrayList<Directory>) {
        dirs = newDirs
        notifyDataSetChanged()
    }

    fun clearItems() = updateDirs(ArrayList())

    /** The folder grids of the vault have no selection mode. */
    fun finishActMode() {}
}
