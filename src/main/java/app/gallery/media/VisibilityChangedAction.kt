package app.gallery.media

import app.gallery.directories.VaultFragment
import sas.gallery.activity.MainActivity
import sas.gallery.models.Medium

/**
 * Runs on the main thread after MediaAdapter hid or unhid files: the spinner closes, the selection
 * ends, the folder lists refresh when shown again and the host reloads its list.
 */
class VisibilityChangedAction(
    private val adapter: MediaAdapter,
    private val hide: Boolean,
    private val media: ArrayList<Medium>
) : Runnable {
    override fun run() {
        adapter.loadingDialog?.dismiss()
        adapter.finishActionMode()
        MainActivity.refreshRequested = true
        VaultFragment.refreshRequested = true
        adapter.callback?.clearAll()
    }
}
