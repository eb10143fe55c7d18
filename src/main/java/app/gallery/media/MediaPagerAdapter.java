/*
 * ViewPager2 adapter that serves pages from the fragment list held in the public fragments field.
 * Callers add fragments to that list, and the page count follows its size.
 */
package app.gallery.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class MediaPagerAdapter extends FragmentStateAdapter {

    /**
     * Filled from outside; no method here adds or removes entries.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public MediaPagerAdapter(FragmentActivity activity) {
        super(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, and throws when position is
        // outside the list.
        Fragment fragment = this.fragments.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment, "arrayList[position]");
        return fragment;
    }

    /** The page at a position, as the home screen's callers name it. */
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Returns the same fragment as getItem for the same index.
     */
    public final Fragment getFragment(int i) {
        return getItem(i);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        return this.fragments.size();
    }
}
