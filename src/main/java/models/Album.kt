package models

/**
 * A folder of media as the album list shows it; the one named ALL_MEDIA_ALBUM_NAME (the camera roll)
 * holds every item. Its cover is its first item.
 */
class Album(@JvmField val name: String, @JvmField val media: List<Media>) {
    @JvmField
    val coverPath: String? = media.firstOrNull()?.path

    companion object {
        const val ALL_MEDIA_ALBUM_NAME = "ALL_MEDIA_ALBUM_NAME"
    }
}
