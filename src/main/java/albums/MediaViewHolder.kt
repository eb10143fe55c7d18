package albums

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.t_2
import androidx.recyclerview.widget.RecyclerView

/**
 * The cast below runs at construction. It throws ClassCastException when the view's context is not
 * a LifecycleOwner.
 */
class MediaViewHolder(
    // The actual view (like the card) this holder represents
    val root: View

) : RecyclerView.ViewHolder(root) {                 // Extends RecyclerView's base holder

    // The view's context, which must be a LifecycleOwner
    private val owner = root.context as LifecycleOwner

    // This is where we lazily get our GalleryViewModel.
    // "by lazy" means it will only be created the first time it's needed.
    val viewModel by lazy { t_2.g(owner, GalleryViewModel::class) }

}
