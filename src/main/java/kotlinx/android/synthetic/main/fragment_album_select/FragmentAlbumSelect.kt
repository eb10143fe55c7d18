/*
 * Fragment extension for the album list; requireView throws unless the fragment's view exists.
 */
package kotlinx.android.synthetic.main.fragment_album_select

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import sas.gallery.R

val Fragment.listAlbum: RecyclerView get() = requireView().findViewById(R.id.listAlbum)
