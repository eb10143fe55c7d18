package base

import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the picker's fragments: the subscriptions they add to disposables end with the fragment
 * (not with its view).
 */
abstract class BaseFragment : Fragment() {

    val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
