package app.gallery.media

import app.tabs.ActivityHolder

/** RecoverPhotoAdapter's names for ActivityHolder's row holder and SelectionClick. */
typealias ItemHolder = ActivityHolder.MediaViewHolder

typealias MediaItemClick = SelectionClick
