package app.gallery.media

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.tabs.ActivityHolder
import kotlin.jvm.internal.Ref
import sas.gallery.R
import sas.gallery.models.MediaItem
import sas.gallery.models.Medium
import sas.gallery.models.SectionHeader

/**
 * Binds one row of MediaAdapter, RecoverPhotoAdapter or MediaListPresenter: a section title, or a
 * medium's name, check mark and thumbnail; the thumbnail loads a moment later through the adapter's
 * runnable, only if the row still shows that medium.
 */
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
        view.findViewById<ImageView>(R.id.medium_thumbnail) ?: return
        val path = Ref.ObjectRef<String>().apply { element = medium.path }
        // The int the runnables hand on is loadThumbnail's rounded-corners style: 1, rounded.
        val load = when (adapter) {
            is MediaAdapter -> ThumbnailLoadRunnable(adapter, medium, path, view, 1)
            is RecoverPhotoAdapter -> ThumbnailRefresher(adapter, medium, path, view, 1)
            is MediaListPresenter -> ThumbnailRefresherAlt(adapter, medium, path, view, 1)
            else -> return
        }
        handler.postDelayed({ if (!adapter.activity.isDestroyed) load.run() }, 100)
    }

    private companion object {
        val handler = Handler(Looper.getMainLooper())
    }
}
