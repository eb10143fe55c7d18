package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public ViewModelFactory(lk.b_2 scope, ViewModelParams params) {
        this.scope = scope;
        this.params = params;
    }

    public final lk.b_2 scope;
    public final ViewModelParams params;

    /**
     * The instance comes from scope.b using params.qualifier and params.extrasProducer, not from
     * modelClass. A type mismatch surfaces as a ClassCastException at the caller.
     */
    @Override public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ti.b_2 clazz = params.qualifier;
        Function0 extrasProducer = params.extrasProducer;
        return (T) scope.b(extrasProducer, clazz, null);
    }

    /**
     * The passed CreationExtras are ignored; only params.extrasProducer reaches the scope.
     */
    @Override public final ViewModel create(Class modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return create(modelClass);
    }
}
