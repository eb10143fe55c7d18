package sas.gallery.models

import android.content.Context
import android.text.format.DateFormat
import android.text.format.Formatter
import com.bumptech.glide.signature.ObjectKey
import java.io.Serializable

/**
 * A photo or video: a row of the media and fakeVaultMedia tables and an entry of the media lists.
 * type is one of the TYPE_ flags; deletedTs is the time the item went to the recycle bin, 0 outside
 * it.
 */
class Medium @JvmOverloads constructor(
    @JvmField var id: Long? = null,
    @JvmField var name: String = "",
    @JvmField var path: String = "",
    @JvmField var parentPath: String = "",
    @JvmField var modified: Long = 0L,
    @JvmField var taken: Long = 0L,
    @JvmField var size: Long = 0L,
    @JvmField var type: Int = 0,
    @JvmField var videoDuration: Int = 0,
    @JvmField var isFavorite: Boolean = false,
    @JvmField var deletedTs: Long = 0L
) : MediaItem(), Serializable {
    /** Place within its section of the grid, counted again after each section header. */
    @JvmField var gridPosition = 0

    fun isVideo() = type == TYPE_VIDEOS

    fun isGif() = type == TYPE_GIFS

    fun isPortrait() = type == TYPE_PORTRAITS

    fun isHidden() = name.startsWith('.')

    fun isZoomable() = type == TYPE_IMAGES || type == TYPE_PORTRAITS

    fun getSignature() = "$path-$modified-$size"

    fun getThumbnailKey() = ObjectKey(getSignature())

    /**
     * The fast-scroll text for the media sorting flags: 4 size, 2 date modified, 8 date taken,
     * otherwise the name.
     */
    fun formatDate(sorting: Int, context: Context, dateFormat: String, timeFormat: String): String = when {
        sorting and 4 != 0 -> Formatter.formatShortFileSize(context, size)
        sorting and 2 != 0 -> DateFormat.format("$dateFormat, $timeFormat", modified).toString()
        sorting and 8 != 0 -> DateFormat.format("$dateFormat, $timeFormat", taken).toString()
        else -> name
    }

    companion object {
        const val TYPE_IMAGES = 1
        const val TYPE_VIDEOS = 2
        const val TYPE_GIFS = 4
        const val TYPE_RAWS = 8
        const val TYPE_SVGS = 16
        const val TYPE_PORTRAITS = 32
    }
}
