package fragments

import androidx.fragment.app.Fragment
import app.gallery.media.AlbumPresenter

/** The album tab, as far as TaskRunnable uses it. */
class CreateFolderFragment : Fragment() {
    var presenter: AlbumPresenter? = null

    /** Loads the albums again. */
    fun update() {
        presenter?.reload()
    }

    object Settings {
        @JvmField
        var mode = 0
    }

    companion object {
        @JvmField
        var isActive = false

        /** The video folders' page loads again when shown next. */
        @JvmField
        var refreshNeeded = false

        @JvmField
        var isOpen = false
    }
}
