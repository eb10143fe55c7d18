package app.ui.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import x1.a_2;

/**
 * Forwards every call to the delegate. Observers registered on this wrapper are registered on the
 * delegate.
 */
public class DelegatingPagerAdapter extends a_2 {
    public final a_2 delegate;

    public DelegatingPagerAdapter(a_2 delegate) {
        this.delegate = delegate;
        // Register an observer on the delegate
        this.delegate.k(new AdapterObserver(this));
    }

    /**
     * Static access lets the nested observer reach the private super call.
     */
    public static void notifyDelegateChanged(DelegatingPagerAdapter adapter) {
        adapter.superNotifyChanged();
    }

    @Override
    public final int d() {
        return delegate.d();
    }

    @Override
    public final boolean i(View view, Object object) {
        return delegate.i(view, object);
    }

    @Override
    public final void j() {
        delegate.j();
    }

    @Override
    public final void k(DataSetObserver observer) {
        delegate.k(observer);
    }

    @Override
    public final void l(Parcelable state, ClassLoader loader) {
        delegate.l(state, loader);
    }

    @Override
    public final Parcelable m() {
        return delegate.m();
    }

    @Override
    public final void r(ViewGroup container) {
        delegate.r(container);
    }

    @Override
    public final void s(DataSetObserver observer) {
        delegate.s(observer);
    }

    @Override
    @Deprecated
    public final void b(View container) {
        delegate.b(container);
    }

    @Override
    public final void c(ViewGroup container) {
        delegate.c(container);
    }

    @Override
    @Deprecated
    public final void q(View container) {
        delegate.q(container);
    }

    /**
     * This calls the base j(), not the overridden one. The override would call delegate.j(), which
     * fires this observer again and loops.
     */
    private void superNotifyChanged() {
        super.j();
    }

    // AdapterObserver to handle dataset changes
    public static final class AdapterObserver extends DataSetObserver {
        public final DelegatingPagerAdapter adapter;

        public AdapterObserver(DelegatingPagerAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public final void onChanged() {
            DelegatingPagerAdapter adapter = this.adapter;
            if (adapter != null) {
                DelegatingPagerAdapter.notifyDelegateChanged(adapter);
            }
        }

        @Override
        public final void onInvalidated() {
            // An invalidation is handled the same as a change.
            onChanged();
        }
    }
}
