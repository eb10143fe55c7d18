/*
 * Zero-argument callback started by RenameInputHandler. It renames a folder's records from path to
 * target with renameFolderInDb and then posts a TaskRunnable with code 4 to the UI thread.
 */
package app.gallery.media;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import app.gallery.tasks.TaskRunnable;
import app.tabs.ActivityHolder;

public final class RenameAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaAdapter owner;
    public final String path;
    public final String target;

    @Override
    public final kotlin.Unit invoke() {
        ActivityHolder owner = this.owner;
        BaseActivity baseActivity = owner.activity;
        String oldPath = this.path;
        String newPath = this.target;
        FolderUtilsKt.renameFolderInDb(baseActivity, oldPath, newPath);
        // The task is built only after renameFolderInDb returns, so the UI step always follows the
        // database rename.
        TaskRunnable task = new TaskRunnable(owner, 4);
        owner.activity.runOnUiThread(task);
        return kotlin.Unit.INSTANCE;
    }

    public RenameAction(MediaAdapter adapter, String path, String target) {
        super(0);
        this.owner = adapter;
        this.path = path;
        this.target = target;
    }
}
