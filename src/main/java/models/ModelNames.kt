package models

/** The list entries under the names FavouriteScrollUpdater imports. */
typealias MediaItem = sas.gallery.models.MediaItem
typealias SectionHeader = sas.gallery.models.SectionHeader
