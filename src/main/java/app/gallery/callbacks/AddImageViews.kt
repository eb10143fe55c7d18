package app.gallery.callbacks

import android.view.View
import sas.gallery.activity.AddImageInNewFolderNewActivity

/** AddImageInNewFolderNewActivity's views by id, under the name GridScrollUpdater uses. */
fun AddImageInNewFolderNewActivity.cachedView(id: Int): View? = findViewById(id)
