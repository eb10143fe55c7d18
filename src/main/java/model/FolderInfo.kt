package model

/** A folder and the image chosen as its cover. */
data class FolderInfo(val path: String, val tmb: String)
