package app.adapters

/** The folder lists' adapter under the name the folder pages' updaters use. */
typealias DirectoriesAdapter = app.gallery.media.AlbumPresenter
