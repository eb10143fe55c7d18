package viewmodel;

import androidx.lifecycle.s_2;
import androidx.lifecycle.v0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel instance description - to drive the ViewModel instantiation properly
 */
public final class ViewModelParams<T> {
    /**
     * The qualifier must be a ti.b_2, or the cast fails here at construction. The params argument
     * is not kept.
     */
    public ViewModelParams(ni.e_2 qualifier, s_2 owner, jk.a_2 params, Function0 storeProducer, Function0 extrasProducer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.qualifier = (ti.b_2<T>) qualifier;
        this.owner = owner;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
    }

    public final Function0<v0_2> storeProducer;
    public final Function0<ik.a_2> extrasProducer;

    public final ti.b_2<T> qualifier;

    /**
     * owner of the ViewModel
     */
    public final s_2 owner;
}
