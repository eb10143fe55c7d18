package sas.gallery.database;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's database as GalleryDatabase.getInstance opens it; its DAOs run off the main thread. */
@RunWith(RobolectricTestRunner.class)
public abstract class DatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    static GalleryDatabase db() {
        return GalleryDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    <T> T off(Callable<T> work) throws Exception {
        return worker.submit(work).get();
    }

    void off(Runnable work) throws Exception {
        worker.submit(work).get();
    }

    /** Closes the database, so the next getInstance opens the file again. */
    public static void close() {
        if (GalleryDatabase.Holder.instance != null) {
            GalleryDatabase.Holder.instance.close();
            GalleryDatabase.Holder.instance = null;
        }
    }

    /** Forgets the open database without closing it. */
    public static void forget() {
        GalleryDatabase.Holder.instance = null;
    }

    @After
    public void tearDown() {
        close();
        worker.shutdown();
    }
}
