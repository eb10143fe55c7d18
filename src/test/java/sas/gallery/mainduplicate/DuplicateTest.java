package sas.gallery.mainduplicate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.startup.WorkDatabaseUtils;
import cache.DuplicateCache;
import sas.gallery.R;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;

/** Files in the shared Pictures folder, scans run as the app runs them, tasks inline. */
@RunWith(RobolectricTestRunner.class)
public abstract class DuplicateTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUpStorage() {
        // As on a device, the shared Pictures folder lies in the storage root that the scan walks.
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("storage"));
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        DuplicateCache.selectedEntries.clear();
        DuplicateCache.selectedSize = 0;
        WorkDatabaseUtils.lastClickTime = 0;
        MediaStoreStub.deleted.clear();
        Robolectric.buildContentProvider(MediaStoreStub.class).create("media");
    }

    /** The media store, as far as the duplicate finder uses it: the paths it is told to forget. */
    public static class MediaStoreStub extends ContentProvider {
        static final List<String> deleted = new ArrayList<>();

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            deleted.add(selectionArgs[0]);
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @After
    public void tearDownTasks() {
        ShadowPausedAsyncTask.reset();
    }

    protected void allFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    /** A file of this content in Pictures, modified at the given second. */
    protected static File picture(String name, String content, long modifiedSecond) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        file.setLastModified(modifiedSecond * 1000L);
        return file;
    }

    /** A tap as a user makes it, a while after the previous one (the screens drop taps within 1.2 s). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scans for the type as the finder starts it and returns the screen the scan opens. */
    protected static Intent scan(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanningActivity.class).putExtra("IsCheckType", type);
        ScanningActivity scanning = Robolectric.buildActivity(ScanningActivity.class, intent).setup().get();
        idle();
        return shadowOf(scanning).getNextStartedActivity();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Lays out a list so that its rows exist, and returns row i. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The box of file i in the files of group row g of a screen's list. */
    protected static CheckBox fileBox(RecyclerView list, int g, int i) {
        return row(files(row(list, g)), i).findViewById(R.id.file_check);
    }

    protected static RecyclerView files(View groupRow) {
        return groupRow.findViewById(R.id.group_files);
    }

}
