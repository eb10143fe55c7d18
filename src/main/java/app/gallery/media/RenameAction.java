package app.gallery.media;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import app.gallery.tasks.TaskRunnable;
import app.tabs.ActivityHolder;

public final class RenameAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaAdapter owner;
    public final String path;
    public final String target;

    @Override // mi.a_2
    public final kotlin.Unit invoke() {
        ActivityHolder owner = this.owner;
        BaseActivity baseActivity = owner.activity;
        String str = this.path;
        String str2 = this.target;
        // The database rename completes before TaskRunnable built with 4 is posted to the UI
        // thread; RenameInputHandler queues this in the background.
        FolderUtilsKt.renameFolderInDb(baseActivity, str, str2);
        TaskRunnable task = new TaskRunnable(owner, 4);
        owner.activity.runOnUiThread(task);
        return kotlin.Unit.INSTANCE;
    }

    public RenameAction(MediaAdapter aVar, String str, String str2) {
        super(0);
        this.owner = aVar;
        this.path = str;
        this.target = str2;
    }
}
