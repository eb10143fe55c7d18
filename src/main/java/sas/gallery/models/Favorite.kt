package sas.gallery.models

/**
 * A favourite file: a row of the favorites table.
 */
class Favorite @JvmOverloads constructor(
    @JvmField var id: Long? = null,
    @JvmField var path: String = "",
    @JvmField var name: String = "",
    @JvmField var parentPath: String = ""
)
