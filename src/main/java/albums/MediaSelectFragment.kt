package albums

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.applovin.exoplayer2.a.CameraRollMediaConsumer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_media_select.list
import sas.gallery.R
import viewmodel.getSharedViewModel

class MediaSelectFragment : BaseFragment()
{

    companion object {
        const val INITIAL_VALUE = 0
    }

    // This is the ViewModel, shared with the hosting activity
    @JvmField val viewModel = lazy {
        getSharedViewModel(this, GalleryViewModel::class) { activity as ViewModelStoreOwner }
    }

    // Adapter for showing the media thumbnails inside a RecyclerView
    // "by lazy" means this will only be created when it's first used
    val mediaAdapter: MediaAdapter by lazy { MediaAdapter(MediaSelectionHandler(this)) }

    // Inflates the layout for the fragment (i.e., makes the UI visible)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Just linking our XML layout file to this Kotlin class
        return inflater.inflate(R.layout.fragment_media_select, container, false)
    }

    // Called once the UI is fully created — we can now set up the RecyclerView and listeners
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Set up the RecyclerView called "list"
        list.run {
            // Adds spacing between thumbnails (so they’re not crammed)
            addItemDecoration( GridSpacingDecoration(context))

            // Let’s use a grid layout for the photos/videos
            layoutManager = GridLayoutManager( this.context, 3)

            // Connects our adapter to show media items
            adapter = mediaAdapter
        }

        // Load the media in the background and finish on the main thread
        val model = viewModel.value
        val media = model.repository.value.loadMedia(model.filter)
        val task = media.doOnSuccess(CameraRollMediaConsumer(model))
        val mainTask: Single<*> = task.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        disposables.add(mainTask.subscribe())

        // Here we listen for album clicks on the main thread
        val clicks = viewModel.value.albumClicks.observeOn(AndroidSchedulers.mainThread())
        // This subscribes again on every onViewCreated call, so each recreated view adds its own
        // click subscription to disposables.
        disposables.add(clicks.doOnNext(com.applovin.exoplayer2.i.AlbumChosenConsumer(this)).subscribe())

        // Whenever the RecyclerView is scrolled...
        list.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Only the start of a user drag closes the dropdown. Settling flings and
                // programmatic scrolls never report SCROLL_STATE_DRAGGING.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // If the user starts dragging the list...
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // And if the album dropdown is open...
                        if (requireActivity().findViewById<ToggleButton>(R.id.textAlbumName).isChecked) {
                            // Close the dropdown for a cleaner view
                            requireActivity().findViewById<ToggleButton>(R.id.textAlbumName).isChecked = false
                        }
                    }
                }
            }
        )
    }

}  // end class
