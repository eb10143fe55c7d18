package adapters

/** The folder lists' adapter under the name the vault tab uses. */
typealias DirectoryAdapter = app.gallery.media.AlbumPresenter
