package app.gallery.media;

import app.helpers.TaskRunner;

public final class RenameInputHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final MediaAdapter owner;
    public final String path;

    @Override // mi.l_2
    public final kotlin.Unit invoke(String str) {
        String str2 = str;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
        // The typed text becomes the target name for RenameAction, which is queued through
        // TaskRunner.runInBackground.
        TaskRunner.runInBackground(new RenameAction(this.owner, this.path, str2));
        return kotlin.Unit.INSTANCE;
    }

    public RenameInputHandler(MediaAdapter aVar, String str) {
        super(1);
        this.owner = aVar;
        this.path = str;
    }
}
