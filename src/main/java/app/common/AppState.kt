package app.common

/** State of the running app the folder lists share. */
object AppState {
    /** The storage was scanned for folders at least once. */
    @JvmField
    var refreshed = false
}
