package interfaces

/** Told when a list's content changed on disk and should be loaded again. */
fun interface RefreshListener {
    fun onRefresh()
}
