package app.loader

import sas.gallery.models.MediaItem

/** What FilteredMediaTask hands its media to. */
interface UnfavouriteCallback : (ArrayList<MediaItem>) -> Unit
