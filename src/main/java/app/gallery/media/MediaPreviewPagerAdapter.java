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
    public final int behavior = androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT;
    public FragmentTransaction curTransaction;
    public final ArrayList<Fragment.SavedState> savedState = new ArrayList<>();
    public final ArrayList<Fragment> pages = new ArrayList<>();
    public Fragment currentPrimaryItem;

    public MediaPreviewPagerAdapter(ImagePreviewActivity imagePreviewActivity, FragmentManager fragmentManager, List<Medium> media) {
        this.fragmentManager = fragmentManager;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagePreviewActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(media, "media");
        this.activity = imagePreviewActivity;
        this.media = media;
        this.fragments = new HashMap<>();
        this.shouldInitFragment = true;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "any");
        // Every page made by instantiateItem has a slot in pages, so pages.set(position) below stays in range.
        if (position < this.pages.size()) {
            this.fragments.remove(position);
            Fragment fragment = (Fragment) item;
            FragmentTransaction transaction = this.curTransaction;
            FragmentManager fragmentManager = this.fragmentManager;
            if (transaction == null) {
                this.curTransaction = fragmentManager.beginTransaction();
            }
            ArrayList<Fragment.SavedState> savedStates;
            // savedState is padded with nulls until index position exists, so the set below stays in range.
            while (true) {
                savedStates = this.savedState;
                if (savedStates.size() > position) {
                    break;
                }
                savedStates.add(null);
            }
            // A state is kept only when the fragment is added; otherwise the slot holds null.
            savedStates.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
            this.pages.set(position, null);
            this.curTransaction.remove(fragment);
            // If the detached page is the one held in currentPrimaryItem, that reference is cleared.
            if (fragment.equals(this.currentPrimaryItem)) {
                this.currentPrimaryItem = null;
            }
            return;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        ArrayList<Fragment> pages = this.pages;
        Fragment fragment;
        if (pages.size() <= position || (fragment = pages.get(position)) == null) {
            if (this.curTransaction == null) {
                FragmentManager fragmentManager = this.fragmentManager;
                this.curTransaction = fragmentManager.beginTransaction();
            }
            // media.get throws when position is outside the list, so the page count has to match
            // it.
            Medium medium = this.media.get(position);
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
            if (savedStates.size() > position) {
                Fragment.SavedState savedState = savedStates.get(position);
                if (savedState != null) {
                    fragment.setInitialSavedState(savedState);
                }
            }
            // pages is padded with nulls so set(position) below stays in range.
            while (pages.size() <= position) {
                pages.add(null);
            }
            imagePageFragment.setMenuVisibility(false);
            // When behavior is 0 the new page gets setUserVisibleHint(false); when it is 1, its lifecycle is capped at STARTED
            // after the page is added.
            int behavior = this.behavior;
            if (behavior == androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                fragment.setUserVisibleHint(false);
            }
            pages.set(position, fragment);
            this.curTransaction.add(container.getId(), fragment);
            if (behavior == androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                this.curTransaction.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED);
            }
        }
        // Both cached and new pages are recorded in fragments under position, and the cast requires each
        // page to implement ZoomGestureHandler.
        ZoomGestureHandler zoomGestureHandler = (ZoomGestureHandler) fragment;
        this.fragments.put(position, zoomGestureHandler);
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
            ArrayList<Fragment> pages = this.pages;
            if (i >= pages.size()) {
                break;
            }
            Fragment fragment = pages.get(i);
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
    public final int getItemPosition(Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        return POSITION_NONE;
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
