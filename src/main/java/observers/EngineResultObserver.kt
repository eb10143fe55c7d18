package observers

import albums.MediaSelectFragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.functions.Consumer
import sas.gallery.R

/**
 * The storage permission answer for the picker: once granted, its media grid is shown.
 */
class EngineResultObserver(private val activity: FragmentActivity) : Consumer<Boolean> {

    override fun accept(granted: Boolean) {
        if (granted) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.mediaContainer, MediaSelectFragment())
                .commit()
        }
    }
}
