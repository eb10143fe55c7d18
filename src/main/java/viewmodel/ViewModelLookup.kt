package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.ads.PathUtils
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * The view model of clazz kept in the owner's ViewModelStore, made by the container's definition the
 * first time.
 */
fun <T : ViewModel> getViewModel(owner: LifecycleOwner, clazz: KClass<T>): T =
    getViewModel(ViewModelParams<T>(clazz as ClassBasedDeclarationContainer, owner, null, null, null))

/**
 * As getViewModel, kept in the store of the owner from gives (the fragment's activity), so the
 * fragments of one screen share it.
 */
fun <T : ViewModel> getSharedViewModel(fragment: Fragment, clazz: KClass<T>, from: () -> ViewModelStoreOwner): T =
    getViewModel(ViewModelParams<T>(clazz as ClassBasedDeclarationContainer, fragment, null, from, null))

private fun <T : ViewModel> getViewModel(params: ViewModelParams<T>): T {
    val container = checkNotNull(PathUtils.koinApplication) { "KoinApplication has not been started" }
    val store = (params.storeProducer?.invoke() ?: params.owner as ViewModelStoreOwner).viewModelStore
    val provider = ViewModelProvider(store, ViewModelFactory(container.component.component, params))
    @Suppress("UNCHECKED_CAST")
    return ViewModelProviderLambda(provider, params, params.modelClass.java).invoke() as T
}
