package sas.gallery.models

/**
 * The title over a group of media (a day, a month or a folder); path is the folder the group
 * belongs to.
 */
class SectionHeader(@JvmField var title: String, @JvmField var path: String = "") : MediaItem()
