/*
 * Zero-argument callback started by RenameInputCallback. It renames a folder's records from
 * folderPath to newName with renameFolderInDb and then posts a TaskRunnable with code 5 to the UI
 * thread.
 */
package app.gallery.media;

import app.base.BaseActivity;
import app.copy.TaskRunnable;
import app.folders.FolderUtilsKt;
import app.tabs.ActivityHolder;

public final class ShowStatusAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaListPresenter owner;
    public final String folderPath;
    /**
     * Holds the string the rename input supplied, which is passed unchanged as the new path.
     */
    public final String newName;

    @Override
    public final kotlin.Unit invoke() {
        ActivityHolder owner = this.owner;
        BaseActivity baseActivity = owner.activity;
        String oldPath = this.folderPath;
        String newPath = this.newName;
        FolderUtilsKt.renameFolderInDb(baseActivity, oldPath, newPath);
        // This TaskRunnable comes from app.copy, not the app.gallery.tasks class that RenameAction
        // uses.
        TaskRunnable task = new TaskRunnable(owner, 5);
        owner.activity.runOnUiThread(task);
        return kotlin.Unit.INSTANCE;
    }

    public ShowStatusAction(MediaListPresenter mediaListPresenter, String folderPath, String newName) {
        super(0);
        this.owner = mediaListPresenter;
        this.folderPath = folderPath;
        this.newName = newName;
    }
}
