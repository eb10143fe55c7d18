/*
 * Checks StartupManager, which runs Initializer classes named in a metadata Bundle. Base has no
 * dependencies, Top depends on Base and Loop depends on itself; Base and Top append their names to
 * a shared static list, so the list shows which create methods ran and in what order.
 */
package app.startup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {
    /**
     * Static, so it outlives each test; the test that reads it clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override public String create(Context context) {
            created.add("base");
            return "base";
        }

        @Override public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Top implements Initializer<String> {
        @Override public String create(Context context) {
            created.add("top");
            return "top";
        }

        @Override public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Base.class);
        }
    }

    public static class Loop implements Initializer<String> {
        @Override public String create(Context context) {
            return "loop";
        }

        @Override public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    @Test
    public void listedInitializersRunOnceAfterTheirDependencies() {
        created.clear();
        StartupManager manager = new StartupManager(RuntimeEnvironment.getApplication());
        Bundle metadata = new Bundle();
        // Only Top is listed with the value androidx.startup; Loop's entry has another value, and
        // since initializing Loop throws, this test passing shows discovery skipped it.
        metadata.putString(Top.class.getName(), "androidx.startup");
        metadata.putString(Loop.class.getName(), "something else");
        manager.discoverInitializers(metadata);
        // Base is created before Top because Top lists it as a dependency, though only Top was
        // named in the metadata.
        assertEquals(List.of("base", "top"), created);
        // Asked again for Top, the manager returns its result without calling create again, as the
        // unchanged list shows.
        assertEquals("top", manager.initialize(Top.class, new HashSet<>()));
        assertEquals(List.of("base", "top"), created);
    }

    @Test
    public void aCycleIsRefused() {
        StartupManager manager = new StartupManager(RuntimeEnvironment.getApplication());
        // Loop reaches itself before it finishes, and the test expects a StartupException instead
        // of endless recursion.
        assertThrows(StartupException.class, () -> manager.initialize(Loop.class, new HashSet<>()));
    }
}
