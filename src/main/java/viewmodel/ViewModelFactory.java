package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import state.ComponentState;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public ViewModelFactory(ComponentState scope, ViewModelParams params) {
        this.scope = scope;
        this.params = params;
    }

    public final ComponentState scope;
    public final ViewModelParams params;

    /**
     * The instance comes from scope.get using params.modelClass and params.extrasProducer, not from
     * modelClass. A type mismatch surfaces as a ClassCastException at the caller.
     */
    @Override public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) scope.get(params.modelClass, params.extrasProducer);
    }

    /**
     * The passed CreationExtras are ignored; only params.extrasProducer reaches the scope.
     */
    @Override public final ViewModel create(Class modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return create(modelClass);
    }
}
