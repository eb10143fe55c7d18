package sas.gallery.models

/**
 * An entry of the media lists: a Medium or the SectionHeader that opens a group of them.
 */
abstract class MediaItem

/** The name some adapters give the list entries. */
typealias ThumbnailItem = MediaItem
