package app.gallery.directories

import android.view.View

/** A view of the vault page by id (DispatchRunnable2). */
fun VaultFragment.findCachedViewById(id: Int): View? = view?.findViewById(id)
