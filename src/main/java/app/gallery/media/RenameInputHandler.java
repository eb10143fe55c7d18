/*
 * String callback for a MediaAdapter rename that starts a RenameAction in the background with the
 * stored path and the entered name.
 */
package app.gallery.media;

import app.helpers.TaskRunner;

public final class RenameInputHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final MediaAdapter owner;
    public final String path;

    @Override
    public final kotlin.Unit invoke(String newName) {
        String name = newName;
        // A null name throws here, so no RenameAction is started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "it");
        TaskRunner.runInBackground(new RenameAction(this.owner, this.path, name));
        return kotlin.Unit.INSTANCE;
    }

    public RenameInputHandler(MediaAdapter adapter, String path) {
        super(1);
        this.owner = adapter;
        this.path = path;
    }
}
