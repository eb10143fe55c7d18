package sas.gallery.models

/**
 * The date a photo was taken, as read once from its file: a row of the date_takens table.
 */
class DateTaken @JvmOverloads constructor(
    @JvmField var id: Long? = null,
    @JvmField var path: String = "",
    @JvmField var name: String = "",
    @JvmField var parentPath: String = "",
    @JvmField var taken: Long = 0L,
    @JvmField var lastFixed: Long = 0L,
    @JvmField var modified: Long = 0L
)
