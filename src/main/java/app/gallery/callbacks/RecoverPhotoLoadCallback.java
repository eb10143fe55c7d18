/*
 * Starts recovery of the paths currently selected in the grid adapter. It builds a
 * RecoverFilesTask from the activity, those paths and a RecoverCompleteCallback, then runs the
 * task on AsyncTask's shared thread pool.
 */
package app.gallery.callbacks;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.loader.RecoverFilesTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

public final class RecoverPhotoLoadCallback extends Lambda implements Function0 {
    public final RecoverPhotoDateWiseActivity activity;

    @Override
    public final Object invoke() {
        // The selected paths are read once, when invoke runs; the grid adapter must already exist,
        // or this line throws.
        ArrayList<String> selectedItems = activity.getGridAdapter().getSelectedPaths();
        RecoverCompleteCallback onComplete = new RecoverCompleteCallback(activity);
        RecoverFilesTask recoverTask = new RecoverFilesTask(activity, selectedItems, onComplete);
        // THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks instead of
        // waiting on the default serial executor. The empty array passes no parameters.
        recoverTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        return Unit.INSTANCE;
    }

    public RecoverPhotoLoadCallback(RecoverPhotoDateWiseActivity recoverPhotoDateWiseActivity) {
        super(0);
        this.activity = recoverPhotoDateWiseActivity;
    }
}
