package albums

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import viewmodel.getViewModel

/**
 * The cast below runs at construction. It throws ClassCastException when the view's context is not
 * a LifecycleOwner.
 */
class MediaViewHolder(
    // The actual view (like the card) this holder represents
    @JvmField val root: View

) : RecyclerView.ViewHolder(root) {                 // Extends RecyclerView's base holder

    // The view's context, which must be a LifecycleOwner
    private val owner = root.context as LifecycleOwner

    // This is where we lazily get our GalleryViewModel.
    // "lazy" means it will only be created the first time it's needed.
    @JvmField val viewModel = lazy { getViewModel(owner, GalleryViewModel::class) }

}
