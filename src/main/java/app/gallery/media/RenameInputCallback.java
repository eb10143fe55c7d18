/*
 * String callback for a MediaListPresenter rename that takes the entered name and starts a
 * ShowStatusAction in the background with the stored folder path and that name.
 */
package app.gallery.media;

import app.helpers.TaskRunner;

public final class RenameInputCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final MediaListPresenter owner;
    public final String path;

    @Override
    public final kotlin.Unit invoke(String newName) {
        String name = newName;
        // A null name throws here, before any background work starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "it");
        TaskRunner.runInBackground(new ShowStatusAction(this.owner, this.path, name));
        return kotlin.Unit.INSTANCE;
    }

    public RenameInputCallback(MediaListPresenter mediaListPresenter, String path) {
        super(1);
        this.owner = mediaListPresenter;
        this.path = path;
    }
}
