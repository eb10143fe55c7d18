package app.gallery.media;

import app.helpers.TaskRunner;

public final class RenameInputCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final MediaListPresenter owner;
    public final String $path;

    @Override // mi.l_2
    public final kotlin.Unit invoke(String str) {
        String str2 = str;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
        // The typed text becomes the new folder name, and the rename is queued through
        // TaskRunner.runInBackground.
        TaskRunner.runInBackground(new ShowStatusAction(this.owner, this.$path, str2));
        return kotlin.Unit.INSTANCE;
    }

    public RenameInputCallback(MediaListPresenter mediaListPresenter, String str) {
        super(1);
        this.owner = mediaListPresenter;
        this.$path = str;
    }
}
