package app.gallery.media;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.gallery.directories.ImagePageFragment;
import app.gallery.directories.ZoomGestureHandler;
import sas.gallery.models.Medium;
import sas.gallery.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pager over a fixed media list; each page is an ImagePageFragment and is tracked by position in
 * fragments as a ZoomGestureHandler.
 */
public final class MediaPreviewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final ImagePreviewActivity activity;
    public final List<Medium> media;
    public final HashMap<Integer, ZoomGestureHandler> fragments;
    /**
     * Copied into each new page's arguments as should_init_fragment; it starts as true.
     */
    public boolean shouldInitFragment;
    /** The pager's state as FragmentStatePagerAdapter keeps it: manager, behavior, open transaction, page states, pages, primary page. */
    public final FragmentManager fragmentManager;
    public final int behavior = 1;
    public FragmentTransaction curTransaction;
    public final ArrayList<Fragment.SavedState> savedState = new ArrayList<>();
    public final ArrayList<Fragment> pages = new ArrayList<>();
    public Fragment currentPrimaryItem;

    public MediaPreviewPagerAdapter(ImagePreviewActivity imagePreviewActivity, FragmentManager fragmentManager, List<Medium> list) {
        this.fragmentManager = fragmentManager;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagePreviewActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "media");
        this.activity = imagePreviewActivity;
        this.media = list;
        this.fragments = new HashMap<>();
        this.shouldInitFragment = true;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "any");
        HashMap<Integer, ZoomGestureHandler> hashMap = this.fragments;
        // Every page made by instantiateItem has a slot in pages, so pages.set(i) below stays in range.
        if (i < this.pages.size()) {
            hashMap.remove(Integer.valueOf(i));
            Fragment fragment = (Fragment) obj;
            FragmentTransaction transaction = this.curTransaction;
            FragmentManager fragmentManager = this.fragmentManager;
            if (transaction == null) {
                this.curTransaction = fragmentManager.beginTransaction();
            }
            ArrayList<Fragment.SavedState> savedStates;
            // savedState is padded with nulls until index i exists, so the set below stays in range.
            while (true) {
                savedStates = this.savedState;
                if (savedStates.size() > i) {
                    break;
                }
                savedStates.add(null);
            }
            // A state is kept only when the fragment is added; otherwise the slot holds null.
            savedStates.set(i, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
            this.pages.set(i, null);
            this.curTransaction.remove(fragment);
            // If the detached page is the one held in currentPrimaryItem, that reference is cleared.
            if (fragment.equals(this.currentPrimaryItem)) {
                this.currentPrimaryItem = null;
            }
            return;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        ArrayList<Fragment> arrayList = this.pages;
        Fragment fragment;
        if (arrayList.size() <= i || (fragment = arrayList.get(i)) == null) {
            if (this.curTransaction == null) {
                FragmentManager fragmentManager = this.fragmentManager;
                this.curTransaction = fragmentManager.beginTransaction();
            }
            // media.get throws when i is outside the list, so the page count has to match
            // it.
            Medium medium = this.media.get(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("medium", medium);
            bundle.putBoolean("should_init_fragment", this.shouldInitFragment);
            ImagePageFragment imagePageFragment = new ImagePageFragment();
            fragment = imagePageFragment;
            fragment.setArguments(bundle);
            imagePageFragment.listener = this.activity;
            // A state saved in savedState for this position is restored into the new fragment; the restore
            // throws if the fragment is already added.
            ArrayList<Fragment.SavedState> savedStates = this.savedState;
            if (savedStates.size() > i) {
                Fragment.SavedState savedState = savedStates.get(i);
                if (savedState != null) {
                    fragment.setInitialSavedState(savedState);
                }
            }
            // pages is padded with nulls so set(i) below stays in range.
            while (arrayList.size() <= i) {
                arrayList.add(null);
            }
            imagePageFragment.setMenuVisibility(false);
            // When behavior is 0 the new page gets setUserVisibleHint(false); when it is 1, its lifecycle is capped at STARTED
            // after the page is added.
            int behavior = this.behavior;
            if (behavior == 0) {
                fragment.setUserVisibleHint(false);
            }
            arrayList.set(i, fragment);
            this.curTransaction.add(viewGroup.getId(), fragment);
            if (behavior == 1) {
                this.curTransaction.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED);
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
    public final Parcelable saveState() {
        ArrayList<Fragment.SavedState> savedStates = this.savedState;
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
            ArrayList<Fragment> arrayList = this.pages;
            if (i >= arrayList.size()) {
                break;
            }
            Fragment fragment = arrayList.get(i);
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = "f" + i;
                this.fragmentManager.putFragment(bundle, key, fragment);
            }
            i++;
        }
        // The saved fragment states are kept in the returned bundle beside the pages.
        if (bundle != null) {
            bundle.putParcelableArray("states", savedStates.toArray(new Fragment.SavedState[0]));
        }
        return bundle;
    }

    @Override
    public final int getCount() {
        return this.media.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "item");
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                if (curTransaction == null) {
                    curTransaction = fragmentManager.beginTransaction();
                }
                curTransaction.setMaxLifecycle(currentPrimaryItem, androidx.lifecycle.Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(true);
            if (curTransaction == null) {
                curTransaction = fragmentManager.beginTransaction();
            }
            curTransaction.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.RESUMED);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }
}
