package wl

/** The media grids' spacing decoration under the name FavouriteActivity and AddImageInNewFolderNewActivity use. */
typealias GridSpacingItemDecoration = sas.gallery.utilities.GridSpacingItemDecoration
