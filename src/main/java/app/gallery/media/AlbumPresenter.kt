package app.gallery.media

/** The album list's adapter, as far as TaskRunnable uses it; its issue fills it. */
open class AlbumPresenter {
    /** Loads the albums again. */
    open fun Mediaload() {}
}
