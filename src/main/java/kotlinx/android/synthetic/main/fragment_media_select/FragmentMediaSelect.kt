/*
 * Fragment extension for the media list; requireView throws without a view.
 */
package kotlinx.android.synthetic.main.fragment_media_select

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import sas.gallery.R

val Fragment.list: RecyclerView get() = requireView().findViewById(R.id.list)
