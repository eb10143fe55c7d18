package sas.gallery.openad;

import com.google.android.gms.internal.ads.wh_2;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates the application anew for every test in one process, and AppOpenApplication starts the
 * container only once per process: the started container is forgotten before each test's application, and so is the open database.
 */
public class ContainerReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        wh_2.j = null;
        sas.gallery.database.DatabaseTest.close();
    }
}
