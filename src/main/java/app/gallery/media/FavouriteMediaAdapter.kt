package app.gallery.media

/** FavouriteActivity's name for the media grid adapter. */
typealias FavouriteMediaAdapter = MediaAdapter
