package callbacks

import android.view.View

/** Hears the slideshow interval chosen in the SlideTimeAdapter list: the row clicked, or its seconds. */
interface SlideTimeListener {
    fun onClick(view: View, position: Int)

    fun onTimeSelected(seconds: Int)
}
