/*
 * Starts AccessPermissionActivity with the all-files-access app-op set for the app's uid, taps its
 * allow button, and reads the activity it started. Without access, the tap opens the system
 * settings page for that permission, aimed at this package. With access, it opens MainActivity,
 * finishes itself, and stores intro_complete as true in the premium_helper_data preferences.
 */
package sas.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sas.gallery.R;

@RunWith(RobolectricTestRunner.class)
public class AccessPermissionActivityTest {
    /** Starts the access screen with all-files access granted or not, and taps its button. */
    private static AccessPermissionActivity tapAllow(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is set on the shadow AppOpsManager before the activity is built, so both setup
        // and the tap see it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
        AccessPermissionActivity activity = Robolectric.buildActivity(AccessPermissionActivity.class).setup().get();
        activity.findViewById(R.id.tvAllowAccess).performClick();
        // Runs whatever the click posted to the main looper before the started intent is read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void withoutAccessTheButtonOpensTheAllFilesAccessSettings() {
        AccessPermissionActivity activity = tapAllow(AppOpsManager.MODE_ERRORED);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", next.getAction());
        // The data URI names the app by its package, so the settings page opens for this app.
        assertEquals("package:sas.gallery", next.getDataString());
    }

    @Test
    public void withAccessTheIntroIsCompleteAndTheHomeScreenOpens() {
        AccessPermissionActivity activity = tapAllow(AppOpsManager.MODE_ALLOWED);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)
                .getBoolean("intro_complete", false));
    }
}
