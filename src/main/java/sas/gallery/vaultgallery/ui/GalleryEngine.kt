/*
 * Runs a media picker screen. It takes a MediaFilter from the launching intent, asks for storage
 * read permission and hands the answer to an EngineResultObserver, then wires the cancel, finish
 * and album toggle controls. A single tap on an item returns it to the caller as one path, set
 * with RESULT_OK. Every subscription is added to disposables.
 */
package sas.gallery.vaultgallery.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatImageView
import base.EngineActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import app.gallery.callbacks.ClickHandler
import models.Media
import models.MediaFilter
import observers.EngineResultObserver
import sas.gallery.R
import albums.AlbumToggleListener
import albums.GalleryViewModel
import app.playback.CallbackAdapter
import viewmodel.getViewModel

class GalleryEngine : EngineActivity() {

    companion object {
        // The request code callers start the picker with.
        const val REQUEST_PICK = 1000
    }

    /**
     * Built on first use, which onCreate triggers when it sets the filter.
     */
    val viewModel: GalleryViewModel by lazy { getViewModel(this, GalleryViewModel::class) }

    private val viewCache = HashMap<Int, View>()

    /**
     * A found view is cached for later calls; an id that finds nothing is not cached and is looked
     * up again each time.
     */
    fun findViewCached(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }


    override fun onBackPressed() {

        // While the album toggle is checked, back only unchecks it; a second press leaves the
        // screen.
        val textAlbumName = findViewById<ToggleButton>(R.id.textAlbumName)
        if (textAlbumName.isChecked) {
            textAlbumName.isChecked = false
        } else {
            super.onBackPressed()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery)

        // The intent must carry a MediaFilter under albumSetting; if it is absent, the cast throws
        // and onCreate fails.
        viewModel.filter = intent.getSerializableExtra("albumSetting") as MediaFilter

        disposables.add(
            RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(EngineResultObserver(this))
        )


        findViewById<AppCompatImageView>(R.id.buttonCancel).setOnClickListener { onBackPressed() }
        // Finish shows only when the filter's selectCountAsResult is true; a null filter or false
        // hides it.
        findViewById<TextView>(R.id.buttonFinish).visibility =
            when (viewModel.filter?.selectCountAsResult == true) {
                true -> View.VISIBLE
                else -> View.GONE
            }

        findViewById<ToggleButton>(R.id.textAlbumName).setOnCheckedChangeListener(AlbumToggleListener(this))
        // Finish returns the selection, and shows how many items it holds.
        findViewById<TextView>(R.id.buttonFinish).setOnClickListener(ClickHandler(this, 1))
        disposables.add(viewModel.selectedMedia.subscribe(CallbackAdapter(this)))
        // A tap outside multi-select mode returns that one item.
        disposables.add(viewModel.mediaClicks.subscribe { returnSelectedMedia(listOf(it)) })
    }

    fun returnSelectedMedia(mediaList: List<Media>) {
        val result = Intent()
        // Only each item's path is returned, in list order, under the mediaList extra.
        result.putStringArrayListExtra("mediaList", ArrayList(mediaList.map { it.path }))
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
