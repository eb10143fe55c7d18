package sas.gallery.models

/**
 * A folder of media: a row of the directories, photoDirectories, videoDirectories and
 * FakeVaultDirectories tables (tmb is the thumbnail column, name filename, mediaCnt media_count,
 * types media_types) and an entry of the folder lists.
 */
data class Directory(
    @JvmField var id: Long? = null,
    @JvmField var path: String = "",
    @JvmField var tmb: String = "",
    @JvmField var name: String = "",
    @JvmField var mediaCnt: Int = 0,
    @JvmField var modified: Long = 0L,
    @JvmField var taken: Long = 0L,
    @JvmField var size: Long = 0L,
    @JvmField var location: Int = 0,
    @JvmField var types: Int = 0,
    @JvmField var sortValue: String = "",
    @JvmField var subfoldersCount: Int = 0,
    @JvmField var subfoldersMediaCount: Int = 0,
    @JvmField var containsMediaFilesDirectly: Boolean = true
) {
    /** Whether the folder lists show the folder. */
    @JvmField
    var filterItem = FilterItem()

    fun isRecycleBin() = path == "recycle_bin"

    fun toHiddenDirectory() = HiddenDirectory(path, tmb, name, mediaCnt, modified, taken, size, location, types, sortValue)

    /** The hidden-folder row of this folder, as the hiding jobs name it. */
    fun toTrashItems() = toHiddenDirectory()
}

/** A folder's place in the folder lists: displayItem false leaves it out. */
class FilterItem(@JvmField var displayItem: Boolean = true)
