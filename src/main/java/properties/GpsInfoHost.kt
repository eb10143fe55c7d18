package properties

/** A file's properties list, to which a row (label, value) is added. */
interface GpsInfoHost {
    fun addProperty(labelId: Int, icon: Int, value: String)
}
