package sas.gallery.models

/**
 * A hidden folder: a row of the hiddenDirectories table.
 */
class HiddenDirectory @JvmOverloads constructor(
    @JvmField var path: String = "",
    @JvmField var thumbnail: String = "",
    @JvmField var filename: String = "",
    @JvmField var mediaCount: Int = 0,
    @JvmField var lastModified: Long = 0L,
    @JvmField var dateTaken: Long = 0L,
    @JvmField var size: Long = 0L,
    @JvmField var location: Int = 0,
    @JvmField var mediaTypes: Int = 0,
    @JvmField var sortValue: String = "",
    @JvmField var id: Long? = null
)
