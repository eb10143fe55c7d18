/*
 * Wraps another PagerAdapter and forwards count, view matching, saved state, update bracketing and
 * observer registration to it. The constructor hooks an AdapterObserver onto the delegate, so a
 * change the delegate reports runs the wrapper's base notifyDataSetChanged. Calling
 * notifyDataSetChanged on the wrapper goes to the delegate and returns through that observer.
 */
package app.ui.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class DelegatingPagerAdapter extends PagerAdapter {
    public final PagerAdapter delegate;

    public DelegatingPagerAdapter(PagerAdapter delegate) {
        this.delegate = delegate;
        // Register an observer on the delegate
        this.delegate.registerDataSetObserver(new AdapterObserver(this));
    }

    /**
     * Static entry point letting the nested observer reach the private base-notify helper.
     */
    public static void notifyDelegateChanged(DelegatingPagerAdapter adapter) {
        adapter.superNotifyChanged();
    }

    @Override
    public final int getCount() {
        return delegate.getCount();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public final void notifyDataSetChanged() {
        // Goes to the delegate; its observers, including the one registered in the constructor,
        // then trigger the wrapper's base notify.
        delegate.notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // Observers registered on the wrapper are held by the delegate, so they see the delegate's
        // notifications directly.
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        delegate.restoreState(state, loader);
    }

    @Override
    public final Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }

    @Override
    @Deprecated
    public final void finishUpdate(View container) {
        delegate.finishUpdate(container);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        delegate.finishUpdate(container);
    }

    @Override
    @Deprecated
    public final void startUpdate(View container) {
        delegate.startUpdate(container);
    }

    /**
     * This calls the base notifyDataSetChanged(), not the overridden one. The override would call the delegate's, which
     * fires this observer again and loops.
     */
    private void superNotifyChanged() {
        super.notifyDataSetChanged();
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
            // Guards against an observer built with a null adapter.
            if (adapter != null) {
                DelegatingPagerAdapter.notifyDelegateChanged(adapter);
            }
        }

        @Override
        public final void onInvalidated() {
            // Invalidation is handled the same as a change.
            onChanged();
        }
    }
}
