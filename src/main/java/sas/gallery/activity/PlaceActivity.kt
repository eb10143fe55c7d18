package sas.gallery.activity

import android.os.AsyncTask
import androidx.appcompat.app.AppCompatActivity
import models.MediaEntryItem

/** The places screen, as far as the media adapter and the task runnables use it; its issue fills it. */
class PlaceActivity : AppCompatActivity() {
    var isHidden = true

    @JvmField
    var items: ArrayList<MediaEntryItem>? = ArrayList()

    @JvmField
    var loadTask: LoadPlacesTask? = null

    /** Loads the media grouped by place. */
    inner class LoadPlacesTask : AsyncTask<String, Void, Unit>() {
        override fun doInBackground(vararg params: String) {}
    }

    companion object {
        @JvmField
        var isActive = false
    }
}
