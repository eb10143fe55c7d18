/*
 * Defers a ViewModel lookup. Each invoke asks the captured ViewModelProvider for modelClass, which
 * returns the instance already stored for that class or creates one.
 */
package viewmodel;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderLambda extends Lambda<Object> implements Function0<Object> {
    public final ViewModelParams params;
    public final Class modelClass;
    public final ViewModelProvider provider;

    public ViewModelProviderLambda(ViewModelProvider provider, ViewModelParams params, Class modelClass) {
        super(0);
        this.provider = provider;
        this.params = params;
        this.modelClass = modelClass;
    }

    @Override public final Object invoke() {
        return this.provider.get(this.modelClass);
    }
}
