/*
 * Switches the main screen's home ViewPager2 to the page that matches the selected
 * bottom-navigation item: photo goes to page 0, video to page 1 and vault to page 2. The listener
 * keeps the MainActivity it was built with. On every selection it fetches the pager again through
 * that activity's cached view lookup.
 */
package app.gallery.callbacks;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import sas.gallery.activity.MainActivity;

public final class BottomNavItemListener implements com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        int itemId = it.getItemId();
        Unit data;
        // Any other item id leaves data null, so the method returns false and the navigation bar
        // does not mark that item as selected.
        if (itemId != R.id.nav_photo) {
            if (itemId != R.id.nav_video) {
                if (itemId != R.id.nav_vault) {
                    data = null;
                } else {
                    ((ViewPager2) activity.findCachedViewById(R.id.viewPagerHome)).setCurrentItem(2);
                    data = Unit.INSTANCE;
                }
            } else {
                ((ViewPager2) activity.findCachedViewById(R.id.viewPagerHome)).setCurrentItem(1);
                data = Unit.INSTANCE;
            }
        } else {
            ((ViewPager2) activity.findCachedViewById(R.id.viewPagerHome)).setCurrentItem(0);
            data = Unit.INSTANCE;
        }
        // Unit.INSTANCE only marks a handled item. For example, tapping the vault item sets page 2
        // and returns true.
        return data != null;
    }
}
