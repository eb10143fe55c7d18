package models

/** An entry of the places list. */
open class MediaEntryItem
