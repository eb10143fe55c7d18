package viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel instance description - to drive the ViewModel instantiation properly
 */
public final class ViewModelParams<T> {
    /**
     * The modelClass must be a KClass, or the cast fails here at construction. The params argument
     * is not kept.
     */
    public ViewModelParams(ClassBasedDeclarationContainer modelClass, LifecycleOwner owner, Object params, Function0 storeProducer, Function0 extrasProducer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.modelClass = (KClass<T>) modelClass;
        this.owner = owner;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
    }

    public final Function0<ViewModelStoreOwner> storeProducer;
    public final Function0<?> extrasProducer;

    public final KClass<T> modelClass;

    /**
     * owner of the ViewModel
     */
    public final LifecycleOwner owner;
}
