package tasks;

import android.content.Context;

import app.folders.FolderUtilsKt;
import app.loader.DirectoryScanWithFilterTask;
import kotlin.jvm.internal.Ref;
import sas.gallery.models.Directory;

/**
 * Saves a folder the folder scan found as a row of the folders of type (1 photos, 2 videos).
 */
public final class DirectoryScanRunnable implements Runnable {
    public final Context context;
    public final Directory directory;
    public final int type;

    public DirectoryScanRunnable(DirectoryScanWithFilterTask task, Directory directory, String path, Ref.ObjectRef media, int type) {
        this.context = task.context;
        this.directory = directory;
        this.type = type;
    }

    @Override
    public void run() {
        FolderUtilsKt.getFolderDao(context).insert(type, directory);
    }
}
