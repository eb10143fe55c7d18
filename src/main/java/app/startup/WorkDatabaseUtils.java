/*
 * Static helpers with no shared state. They turn byte counts into text and check a runtime
 * permission, with special cases for write access to external storage. They move the WorkManager
 * database and its side files into the no-backup directory by renaming them. They also wrap a
 * Boolean in a MutableStateFlow, read an EditText's trimmed text, and fetch a ViewModel from the
 * store that suits its owner. INSTANCE is the object through which the l1_2 method is reached.
 */
package app.startup;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.measurement.ea_2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.internal.Symbol;

import sas.gallery.R;

import v9.l1_2;

public final class WorkDatabaseUtils implements l1_2 {

    public static final WorkDatabaseUtils INSTANCE = new WorkDatabaseUtils();
    public static long lastClickTime;

    /**
     * Each is a separate Symbol object, so a marker matches only itself when compared by
     * reference.
     */
    public static final Symbol NONE_MARKER = new Symbol("NONE");
    public static final Symbol PENDING_MARKER = new Symbol("PENDING");

    public static final String formatByteSize(long sizeInBytes) {
        try {
            // Zero and negative sizes both give '0 KB', while 1 to 999 bytes are shown in B, e.g.
            // '999 B'.
            if (sizeInBytes <= 0L) return "0 KB";
            
            String[] units = {"B", "KB", "MB", "GB", "TB", "PB"};
            // The unit index counts whole factors of 1000, e.g. 1,500,000 gives log10 6.18 / 3 =
            // 2, value 1.5 and '1.5 MB'.
            int digitGroups = (int)(Math.log10(sizeInBytes) / Math.log10(1000.0));
            double value = sizeInBytes / Math.pow(1000, digitGroups);

            // The pattern groups thousands and keeps at most two decimals, so 1,234,567 bytes
            // print as '1.23 MB'.
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
            return decimalFormat.format(value) + " " + units[digitGroups];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static final int[] SPINNER_ATTRS = new int[]{R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};

    public static final File getWorkDatabaseFile(Context context) {
        // The work database path inside the standard databases directory, which is where the
        // migration reads from.
        return context.getDatabasePath("androidx.work.workdb");
    }

    public static final boolean hasStoragePermission(Context context, String permission) {
        // Calling equals on the constant keeps a null permission out of this branch.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            // Above API 29 (Android 10) this permission grants nothing
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                String errMsg = "Do not request WRITE_EXTERNAL_STORAGE on Android " + Build.VERSION.SDK_INT;
                // The warning is logged each time this is called on such a device.
                timber.log.Timber.Forest.w(errMsg, new Object[0]);
                return true;
            }

            // On API 29 (Android 10) with scoped storage the permission is not needed
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                return true;
            }
        }

        // Check if we have the permission
        int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Migrate work-runtime's data to the no-backup directory.
     *
     * @param context The application context.
     */
    public static final void migrateWorkDatabase(Context context) {
        File oldDatabasePath = getWorkDatabaseFile(context);
        // Nothing happens below API 23 or when the main database file is absent at the old path;
        // in that case side files at the old path are not moved either.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !oldDatabasePath.exists()) return;

        androidx.work.Logger logger = androidx.work.Logger.get();
        String tag = WorkDatabasePaths.TAG;
        logger.debug(tag, "Migrating WorkDatabase to the no-backup directory");

        Map<File, File> migrationPaths;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            File oldDatabase = getWorkDatabaseFile(context);
            File newDatabase;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                newDatabase = getWorkDatabaseFile(context);
            } else {
                // The file keeps its name and moves into the directory that NoBackupDirectory
                // returns.
                newDatabase = new File(NoBackupDirectory.INSTANCE.getDirectory(context), "androidx.work.workdb");
            }

            String[] extraFileSuffixes = WorkDatabasePaths.EXTRA_FILE_SUFFIXES;
            int expectedSize = kotlin.collections.MapsKt.mapCapacity(extraFileSuffixes.length);
            // mapCapacity sizes the map for the suffix count without rehashing, and the capacity
            // never falls below 16.
            migrationPaths = new LinkedHashMap<>(expectedSize < 16 ? 16 : expectedSize);
            for (String suffix : extraFileSuffixes) {
                // Each suffix is added to both full paths, so each side file keeps its name next
                // to the new database.
                migrationPaths.put(
                        new File(oldDatabase.getPath() + suffix),
                        new File(newDatabase.getPath() + suffix)
                );
            }
            // MapsKt.plus returns a new map with the main database pair after the side files, so
            // the loop moves the side files first and the main file last.
            migrationPaths = kotlin.collections.MapsKt.plus(migrationPaths, new kotlin.Pair<>(oldDatabase, newDatabase));
        } else {
            migrationPaths = kotlin.collections.MapsKt.emptyMap();
        }

        for (Map.Entry<File, File> entry : migrationPaths.entrySet()) {
            File from = entry.getKey();
            File to = entry.getValue();
            // Side files that do not exist are skipped without a log entry.
            if (!from.exists()) continue;

            // An existing destination is only reported; the rename goes ahead anyway.
            if (to.exists()) {
                androidx.work.Logger.get().warning(tag, "Over-writing contents of " + to);
            }

            // renameTo reports failure by returning false instead of throwing; the failure is only
            // logged and the loop goes on, so a migration can end with some files moved and others
            // not.
            boolean renamed = from.renameTo(to);
            StringBuilder sb = new StringBuilder();

            if (renamed) {
                sb.append("Migrated ");
                sb.append(from);
                sb.append(" to ");
                sb.append(to);
            } else {
                sb.append("Renaming ");
                sb.append(from);
                sb.append(" to ");
                sb.append(to);
                sb.append(" failed");
            }
            androidx.work.Logger.get().debug(tag, sb.toString());
        }

    }

    @Override
    public Object zza_2() {
        return ea_2.d.zza_2().p0();
    }

    public static final kotlinx.coroutines.flow.MutableStateFlow toStateFlow(Boolean value) {
        // A null argument is kept as the flow's null surrogate.
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    public static final String getTrimmedText(EditText editText) {
        // Kotlin trim removes leading and trailing characters for which isWhitespace is true,
        // including Unicode spaces, not only ASCII ones.
        return kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
    }

    /**
     * Finds the ViewModelStore first, then creates or fetches an instance of parameters.modelClass
     * through a ViewModelProvider. The provider's factory gets the host's component state and the
     * parameters.
     */
    public static final ViewModel getViewModelForScope(app.inject.ComponentHost host, viewmodel.ViewModelParams parameters) {
        androidx.lifecycle.LifecycleOwner owner = parameters.owner;
        final kotlin.reflect.KClass modelKClass = parameters.modelClass;
        kotlin.jvm.functions.Function0 storeProducer = parameters.storeProducer;
        ViewModelStore store;
        // Store lookup order is the supplier in parameters.storeProducer, then a FragmentActivity owner, then
        // a Fragment. Anything else throws IllegalStateException.
        if (storeProducer != null) {
            // The producer's result must be a ViewModelStoreOwner, or this cast throws
            // ClassCastException.
            store = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
        } else if (owner instanceof FragmentActivity) {
            store = ((FragmentActivity) owner).getViewModelStore();
        } else {
            if (!(owner instanceof Fragment)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Can't getByClass ViewModel '");
                sb.append(modelKClass);
                sb.append("' on ");
                sb.append(owner);
                sb.append(" - Is not a FragmentActivity nor a Fragment neither a valid ViewModelStoreOwner");
                throw new IllegalStateException(sb.toString());
            }
            store = ((Fragment) owner).getViewModelStore();
        }
        state.ComponentState componentState = host.component;
        ViewModelProvider provider = new ViewModelProvider(store, new viewmodel.ViewModelFactory(componentState, parameters));
        Class modelClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(modelKClass);
        // At DEBUG level the lookup runs inside measureDurationForResult, which returns the
        // ViewModel and the time taken as a pair; messages are logged before and after.
        if (app.inject.ModuleLoader.logger.isAt(gk.LogLevel.DEBUG)) {
            app.inject.ModuleLoader.logger.debug("!- ViewModelProvider getting instance");
            kotlin.Pair timed = app.inject.Measure.measureDurationForResult(new viewmodel.ViewModelProviderLambda(provider, parameters, modelClass));
            ViewModel viewModel = (ViewModel) timed.getFirst();
            Number duration = (Number) timed.getSecond();
            double millis = duration.doubleValue();
            app.inject.ModuleLoader.logger.debug("!- ViewModelProvider got instance in " + millis);
            return viewModel;
        }
        parameters.getClass();
        // ViewModelProvider returns the instance already held in the store for this class if there
        // is one, so repeated calls on the same store share one ViewModel.
        ViewModel viewModel = provider.get(modelClass);
        return viewModel;
    }
}
