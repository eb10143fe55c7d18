/*
 * Binds one folder entry of the album view: it fills the path and title text, marks the entry as
 * selected, adjusts the layout rules for the cropped grid style, and asks the activity's
 * loadThumbnail to draw the thumbnail. Every display choice is read from the AlbumPresenter passed
 * in, so the same binder serves both list and grid layouts. It runs as a (View, Int) callback, and
 * all work happens in invoke with no state kept between calls.
 */
package app.gallery.media

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.folders.loadThumbnail
import app.tabs.ActivityHolder
import com.google.android.gms.internal.ads.PathUtils
import com.google.gson.internal.PathAndDrawableUtils
import com.bumptech.glide.signature.ObjectKey
import utils.ViewHelper.beVisibleIf
import sas.gallery.R
import sas.gallery.models.Directory
import sas.gallery.views.MySquareImageView

class DirItemBinder(
    val adapter: AlbumPresenter,
    val item: Directory,
    val holder: ActivityHolder.MediaViewHolder,
) : (View, Int) -> Unit {
    override fun invoke(view: View, pos: Int) {
        // Selection is looked up by the hash of the folder path, so the key must match the one the
        // presenter stores in selectedHashes.
        val isSelected = adapter.selectedHashes.contains(item.path.hashCode())
        // Shows the parent folder with a trailing slash, e.g. "/a/b/Camera" gives "/a/b/"; a path
        // without any "/" is kept whole, so "Camera" gives "Camera/".
        view.findViewById<TextView>(R.id.dir_path)?.text = item.path.substringBeforeLast("/") + "/"
        view.findViewById<TextView>(R.id.dir_path)?.visibility = View.VISIBLE

        // Thumbnail type flag derived from the thumbnail path
        val itemType = when {
            // The first matching check wins, so a path that passes more than one test gets the
            // flag of the earliest branch; anything matching none gets 1.
            PathUtils.isVideo(item.tmb) -> 2
            PathUtils.isGif(item.tmb) -> 4
            PathUtils.isRaw(item.tmb) -> 8
            PathUtils.isSvg(item.tmb) -> 16
            else -> 1
        }
        view.findViewById<ImageView>(R.id.dir_check)?.beVisibleIf(isSelected)

        if (isSelected) {
            // The tint is applied only when selected; otherwise the icon is hidden by the line
            // above.
            view.findViewById<ImageView>(R.id.dir_check).background?.let { PathAndDrawableUtils.applyColorFilter(it, adapter.checkTint) }
            view.findViewById<ImageView>(R.id.dir_check).setColorFilter(adapter.checkColor, PorterDuff.Mode.SRC_IN)
        }

        if (adapter.isListViewType) {
            view.findViewById<RelativeLayout>(R.id.dir_holder).isSelected = isSelected
        }

        // Only the cropped grid with folderStyle 2 moves the name and count; the rules are changed
        // in place on the views' existing layout params.
        if (adapter.isCrop && !adapter.isListViewType && adapter.folderStyle == 2) {
            val dirThumbnailParams = view.findViewById<MySquareImageView>(R.id.dir_thumbnail).layoutParams as RelativeLayout.LayoutParams
            dirThumbnailParams.addRule(RelativeLayout.ABOVE, view.findViewById<TextView>(R.id.dir_name).id)

            val photoCntParams = view.findViewById<TextView>(R.id.photo_cnt).layoutParams as RelativeLayout.LayoutParams
            val dirNameParams = view.findViewById<TextView>(R.id.dir_name).layoutParams as RelativeLayout.LayoutParams
            dirNameParams.removeRule(RelativeLayout.BELOW)
            val photoCntPos = adapter.prefs.prefs.getInt("folder_media_count", 1)

            // With the default value 1, the name sits above the count and the count is pinned to
            // the bottom; any other value pins the name itself to the bottom.
            if (photoCntPos == 1) {
                dirNameParams.addRule(
                    RelativeLayout.ABOVE,
                    view.findViewById<TextView>(R.id.photo_cnt).id
                )
                dirNameParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                photoCntParams.removeRule(RelativeLayout.BELOW)
                photoCntParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            } else {
                dirNameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }

        view.findViewById<ImageView>(R.id.dir_lock).visibility = View.GONE

        // List view wins over folderStyle, so a list always passes 2, style 1 in grid passes 1,
        // and any other grid style passes 3.
        val roundedCorners = when {
            adapter.isListViewType -> 2
            adapter.folderStyle == 1 -> 1
            else -> 3
        }

        adapter.activity.loadThumbnail(
            itemType,
            item.tmb,
            view.findViewById<MySquareImageView>(R.id.dir_thumbnail),
            adapter.isCrop,
            adapter.cropThumbnails,
            adapter.animateGifs,
            roundedCorners,
            ObjectKey("${item.path}-${item.modified}"),
            null
        )

        if (adapter.limitFolderTitle) {
            view.findViewById<TextView>(R.id.dir_name).setSingleLine()
            view.findViewById<TextView>(R.id.dir_name).ellipsize = TextUtils.TruncateAt.MIDDLE
        }

        // With name "Camera", mediaCnt 5 and subfoldersCount 3: showMediaCount 2 plus grouping
        // gives "Camera (5) [3]"; any other showMediaCount without grouping gives "Camera(5)",
        // with no space.
        var directoryName = item.name
        if (adapter.showMediaCount == 2) {
            directoryName += " (${item.mediaCnt})"
        }
        val titleText = if (adapter.groupSubfolders && item.subfoldersCount > 1) {
            "$directoryName [${item.subfoldersCount}]"
        } else {
            directoryName
        }

        holder.itemView.findViewById<TextView>(R.id.dir_name).visibility = View.VISIBLE
        val textView = view.findViewById<TextView>(R.id.dir_name)
        val hidden = view.context.resources.getString(R.string.hidden)
        // The localized "hidden" text is removed from the title, then the item count is appended
        // in parentheses unless the title holds it already.
        textView.text = titleText.replace(hidden, "") + if (adapter.showMediaCount == 2) "" else "(${item.mediaCnt})"

        // List rows tint the pin and location icons with the text color and hide the drag handle;
        // grid cells hide the whole handle wrapper instead.
        if (adapter.isListViewType) {
            view.findViewById<ImageView>(R.id.dir_pin).setColorFilter(adapter.textColor, PorterDuff.Mode.SRC_IN)
            view.findViewById<ImageView>(R.id.dir_location).setColorFilter(adapter.textColor, PorterDuff.Mode.SRC_IN)
            view.findViewById<ImageView>(R.id.dir_drag_handle).beVisibleIf(false)
        } else {
            view.findViewById<RelativeLayout>(R.id.dir_drag_handle_wrapper).beVisibleIf(false)
        }
    }
}
