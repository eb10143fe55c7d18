package sas.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.gallery.directories.AlbumsFragment;
import app.gallery.directories.DirectoriesFragment;
import sas.gallery.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("sas.gallery");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theStartOpensTheHomeScreenWithItsThreePages() {
        MainActivity activity = start();
        assertEquals(3, activity.getPagerAdapter().getItemCount());
        assertTrue(activity.getPagerAdapter().getItem(0) instanceof DirectoriesFragment);
        assertTrue(activity.getPagerAdapter().getItem(1) instanceof AlbumsFragment);
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewPagerHome)).getCurrentItem());
        assertTrue(activity.getPagerAdapter().getItem(0).isResumed());
    }

    @Test
    public void theBottomBarSwitchesPages() {
        MainActivity activity = start();
        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigation);
        ViewPager2 pager = activity.findViewById(R.id.viewPagerHome);
        bar.setSelectedItemId(R.id.nav_vault);
        assertEquals(2, pager.getCurrentItem());
        bar.setSelectedItemId(R.id.nav_video);
        assertEquals(1, pager.getCurrentItem());
        bar.setSelectedItemId(R.id.nav_photo);
        assertEquals(0, pager.getCurrentItem());
    }
}
