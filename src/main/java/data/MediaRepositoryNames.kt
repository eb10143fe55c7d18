package data

import sas.gallery.models.Medium

/** MediaRepository's members under the names the vault tab uses. */
var MediaRepository.shouldStop: Boolean
    get() = cancelled
    set(value) { cancelled = value }

fun MediaRepository.getModifiedTimes(): HashMap<String, Long> = getLastModifiedMap()

fun MediaRepository.getTakenTimes(): HashMap<String, Long> = getDateTakenMap()

fun MediaRepository.getFolderPaths(hidden: Boolean): ArrayList<String> = getFolders(hidden)

fun MediaRepository.getMediaInFolder(
    path: String, imagesOnly: Boolean, videosOnly: Boolean, getProperDateTaken: Boolean,
    getProperLastModified: Boolean, getProperFileSize: Boolean, favoritePaths: ArrayList<String>,
    getVideoDurations: Boolean, hidden: Boolean, lastModifieds: HashMap<String, Long>,
    dateTakens: HashMap<String, Long>
): ArrayList<Medium> = getMedia(
    path, imagesOnly, videosOnly, getProperDateTaken, getProperLastModified, getProperFileSize,
    favoritePaths, getVideoDurations, hidden, lastModifieds, dateTakens
)
