@file:JvmName("MediaItemFactories")

package app.gallery.callbacks

import sas.gallery.models.FileDirItem

/** MediaItemFactory as a typed function, as AddImageInNewFolderNewActivity calls it. */
fun MediaItemFactory(owner: Any): (String) -> FileDirItem = { MediaItemFactory.instance.invoke(it) as FileDirItem }
