package app.loader

import data.MediaRepository

/** The task's repository under the name FavouriteActivity uses. */
val MediaFetchTask.mediaFetcher: MediaRepository
    get() = repository
