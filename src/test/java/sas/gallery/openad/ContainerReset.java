package sas.gallery.openad;

import com.google.android.gms.internal.ads.wh_2;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates the application anew for every test in one process, and AppOpenApplication starts the
 * container only once per process: the started container is forgotten before each test's application, and so is the open database
 * (forgotten, not closed: a background load of the previous test may still be opening it, and Room's close would wait on it).
 */
public class ContainerReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        wh_2.j = null;
        sas.gallery.database.DatabaseTest.forget();
    }
}
