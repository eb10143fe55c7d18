@file:JvmName("MediaConstants")

package app.helpers

/** The parent path of media in the recycle bin. */
const val RECYCLE_BIN = "recycle_bin"
