package albums

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_album_select.listAlbum
import sas.gallery.R
import viewmodel.getSharedViewModel

class AlbumSelectFragment : BaseFragment() {

    companion object {
        const val INITIAL_VALUE = 0 // Default value not currently used
    }

    // ViewModel shared with the hosting activity, to access album data and UI state
    @JvmField val viewModel = lazy {
        getSharedViewModel(this, GalleryViewModel::class) { activity as ViewModelStoreOwner }
    }

    // Adapter to show a bunch of albums in the RecyclerView
    @JvmField val adapter = lazy { AlbumAdapter(AlbumClickForwarder(this)) }

    // Inflate the UI layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the view to the container
        // itself. The container still supplies the layout params.
        return inflater.inflate(R.layout.fragment_album_select, container, false)
    }

    // Once the view is created, we set up the RecyclerView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listAlbum.run {
            // RecyclerView with a vertical list layout
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(AlbumSpacingDecoration(context)) // Add spacing between items
            // The adapter is qualified because, inside run, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@AlbumSelectFragment.adapter.value
        }

        // Load the albums in the background and hand them over on the main thread
        val model = viewModel.value
        val albums = model.repository.value.loadAlbums(model.filter)
        val stream = albums.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        disposables.add(stream.doOnNext(AlbumListConsumer(this)).subscribe()) // Disposed with the fragment's subscriptions
    }
}
