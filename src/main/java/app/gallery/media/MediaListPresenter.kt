package app.gallery.media

import androidx.appcompat.app.AppCompatActivity
import app.gallery.views.BottomBarVertical
import sas.gallery.callbacks.TrashDao

/** The hidden-media list's adapter, as far as CancelAction uses it; its issue fills it. */
open class MediaListPresenter {
    @JvmField
    var needsRefresh = false

    @JvmField
    var callback: TrashDao? = null

    /** The list is closing, its host (trashDao) closed, then onClosed. */
    @JvmField
    var closing = false

    @JvmField
    var trashDao: TrashDao? = null

    open fun onClosed() {}

    open fun finishActionMode() {}

    /** The screen and its action bar, as DeferredUiTask's end of a hide uses them. */
    lateinit var activity: AppCompatActivity

    @JvmField
    var bottomBar: BottomBarVertical? = null

    fun finishActMode() = finishActionMode()
}
