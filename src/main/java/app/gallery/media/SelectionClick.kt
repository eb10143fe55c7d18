package app.gallery.media

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.tabs.ActivityHolder
import com.bumptech.glide.Glide
import sas.gallery.R
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader

/** Binds one row of MediaAdapter or RecoverPhotoAdapter: a section title, or a medium's name, thumbnail and check mark. */
class SelectionClick(private val item: MediaItem, private val adapter: ActivityHolder) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        if (item is SectionHeader) {
            view.findViewById<TextView>(R.id.thumbnail_section)?.text = item.title
            return
        }
        val medium = item as Medium
        view.findViewById<TextView>(R.id.medium_name)?.apply {
            text = medium.name
            tag = medium.path
        }
        view.findViewById<ImageView>(R.id.medium_check)?.visibility =
            if (adapter.isSelected(position)) View.VISIBLE else View.GONE
        val thumbnail = view.findViewById<ImageView>(R.id.medium_thumbnail) ?: return
        if (!adapter.activity.isDestroyed) {
            Glide.with(adapter.activity).load(medium.path).signature(medium.getThumbnailKey()).centerCrop().into(thumbnail)
        }
    }
}
