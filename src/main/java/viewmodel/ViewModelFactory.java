package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import state.ComponentState;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public ViewModelFactory(ComponentState scope, ViewModelParams params) {
        this.scope = scope;
        this.params = params;
    }

    public final ComponentState scope;
    public final ViewModelParams params;

    /**
     * The instance comes from scope.get using params.qualifier and params.extrasProducer, not from
     * modelClass. A type mismatch surfaces as a ClassCastException at the caller.
     */
    @Override public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        KClass clazz = params.qualifier;
        Function0 extrasProducer = params.extrasProducer;
        return (T) scope.get(clazz, extrasProducer);
    }

    /**
     * The passed CreationExtras are ignored; only params.extrasProducer reaches the scope.
     */
    @Override public final ViewModel create(Class modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return create(modelClass);
    }
}
