package app.gallery.directories

import androidx.fragment.app.Fragment
import sas.gallery.R
import sas.gallery.models.Directory

/**
 * A folder list page of the home screen: the folders holding images (mediaType 1) or videos
 * (mediaType 2).
 */
abstract class AlbumFragment(@JvmField val mediaType: Int) : Fragment(R.layout.fragment_album) {
    companion object {
        @JvmField var loaded = false
        @JvmField var refreshNeeded = false

        /** The search SearchTextWatcher runs on the current page. */
        @JvmStatic
        fun search(fragment: AlbumFragment, items: ArrayList<Directory>, text: String, mask: Int) {
            fragment.search(items, text)
        }
    }

    /** The folders as last loaded. */
    @JvmField var items = ArrayList<Directory>()

    fun U() = requireContext()

    fun S() = requireActivity()

    fun search(items: ArrayList<Directory>, text: String) {
    }

    fun reload() {
    }
}

/** The photo page: folders holding images. */
class DirectoriesFragment : AlbumFragment(1)

/** The video page: folders holding videos. */
class AlbumsFragment : AlbumFragment(2)
