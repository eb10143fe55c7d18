package sas.gallery.openad;

import android.os.Environment;
import com.google.android.gms.internal.ads.PathUtils;
import java.io.File;
import kotlin.io.FilesKt;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates the application anew for every test in one process, and AppOpenApplication starts the
 * container only once per process: the started container is forgotten before each test's application, and so is the open database
 * (forgotten, not closed: a background load of the previous test may still be opening it, and Room's close would wait on it).
 * The external storage outlives a test too: what a test wrote there is removed, so the next test lists only its own folders.
 */
public class ContainerReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        PathUtils.koinApplication = null;
        sas.gallery.database.DatabaseTest.forget();
        File[] written = Environment.getExternalStorageDirectory().listFiles();
        if (written != null) for (File file : written) FilesKt.deleteRecursively(file);
    }
}
