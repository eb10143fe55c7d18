package app.gallery.media;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.gallery.directories.ImagePageFragment;
import app.gallery.directories.ZoomGestureHandler;
import app.gallery.models.Medium;
import sas.gallery.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pager over a fixed media list; each page is an ImagePageFragment and is tracked by position in
 * fragments as a ZoomGestureHandler.
 */
public final class MediaPreviewPagerAdapter extends androidx.fragment.app.n0_2 {

    public final ImagePreviewActivity activity;
    public final List<Medium> media;
    public final HashMap<Integer, ZoomGestureHandler> fragments;
    /**
     * Copied into each new page's arguments as should_init_fragment; it starts as true.
     */
    public boolean shouldInitFragment;

    public MediaPreviewPagerAdapter(ImagePreviewActivity imagePreviewActivity, FragmentManager fragmentManager, List<Medium> list) {
        super(fragmentManager);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagePreviewActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "media");
        this.activity = imagePreviewActivity;
        this.media = list;
        this.fragments = new HashMap<>();
        this.shouldInitFragment = true;
    }

    @Override
    public final void a(ViewGroup viewGroup, int i, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "any");
        HashMap<Integer, ZoomGestureHandler> hashMap = this.fragments;
        // Positions above the number of tracked pages skip all of this, so no state is saved and
        // no transaction is opened for them.
        if (i <= hashMap.size()) {
            hashMap.remove(Integer.valueOf(i));
            Fragment fragment = (Fragment) obj;
            androidx.fragment.app.b_2 transaction = this.e;
            FragmentManager fragmentManager = this.c;
            if (transaction == null) {
                this.e = new androidx.fragment.app.b_2(fragmentManager);
            }
            ArrayList<Fragment.SavedState> savedStates;
            // f is padded with nulls until index i exists, so the set below stays in range.
            while (true) {
                savedStates = this.f;
                if (savedStates.size() > i) {
                    break;
                }
                savedStates.add(null);
            }
            // A state is kept only when fragment.t() is true; otherwise the slot holds null.
            savedStates.set(i, fragment.t() ? fragmentManager.Z(fragment) : null);
            this.g.set(i, null);
            this.e.i(fragment);
            // If the detached page is the one held in h, that reference is cleared.
            if (fragment.equals(this.h)) {
                this.h = null;
            }
            return;
        }
    }

    @Override
    public final Object h(int i, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        ArrayList<Fragment> arrayList = this.g;
        Fragment fragment;
        if (arrayList.size() <= i || (fragment = arrayList.get(i)) == null) {
            if (this.e == null) {
                FragmentManager fragmentManager = this.c;
                this.e = new androidx.fragment.app.b_2(fragmentManager);
            }
            // media.get throws when i is outside the list, so the page count from d() has to match
            // it.
            Medium medium = this.media.get(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("medium", medium);
            bundle.putBoolean("should_init_fragment", this.shouldInitFragment);
            ImagePageFragment imagePageFragment = new ImagePageFragment();
            fragment = imagePageFragment;
            fragment.X(bundle);
            imagePageFragment.listener = this.activity;
            // A state saved in f for this position is restored into the new fragment; the restore
            // throws if fragment.u is already set.
            ArrayList<Fragment.SavedState> savedStates = this.f;
            if (savedStates.size() > i) {
                Fragment.SavedState savedState = savedStates.get(i);
                if (savedState != null) {
                    if (fragment.u != null) {
                        throw new IllegalStateException("Fragment already added");
                    }
                    Bundle state = savedState.c;
                    fragment.d_3 = state == null ? null : state;
                }
            }
            // g is padded with nulls so set(i) below stays in range.
            while (arrayList.size() <= i) {
                arrayList.add(null);
            }
            imagePageFragment.Y(false);
            // When d is 0 the new page gets d0(false); when it is 1, j is called with STARTED
            // after the page is added.
            int behavior = this.d;
            if (behavior == 0) {
                fragment.d0(false);
            }
            arrayList.set(i, fragment);
            this.e.g(viewGroup.getId(), fragment, null, 1);
            if (behavior == 1) {
                this.e.j(fragment, androidx.lifecycle.j_2.c_2.STARTED);
            }
        }
        // Both cached and new pages are recorded in fragments under i, and the cast requires each
        // page to implement ZoomGestureHandler.
        ZoomGestureHandler zoomGestureHandler = (ZoomGestureHandler) fragment;
        Integer valueOf = i;
        this.fragments.put(valueOf, zoomGestureHandler);
        return zoomGestureHandler;
    }

    @Override
    public final Parcelable m() {
        ArrayList<Fragment.SavedState> savedStates = this.f;
        Bundle bundle;
        if (savedStates.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(states);
            bundle.putParcelableArray("states", states);
        } else {
            bundle = null;
        }
        // A bundle is created only when something is stored, so with no states and no qualifying
        // pages this returns null.
        int i = 0;
        while (true) {
            ArrayList<Fragment> arrayList = this.g;
            if (i >= arrayList.size()) {
                break;
            }
            Fragment fragment = arrayList.get(i);
            if (fragment != null && fragment.t()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = e0.k_2.a("f", i);
                this.c.U(bundle, key, fragment);
            }
            i++;
        }
        // The saved fragment states are not kept in the returned bundle.
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override
    public final int d() {
        return this.media.size();
    }

    @Override
    public final int e(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "item");
        return -2;
    }
}
