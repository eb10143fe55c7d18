/*
 * Takes a list of directories, resets each one's hidden flag to its initHidden value, and, if the
 * list isn't empty, posts a DispatchRunnable built from the holder, the kind 5 and the list to the
 * UI thread.
 */
package app.dialogs;

import java.util.ArrayList;

import app.extensions.DispatchRunnable;
import app.models.Directory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaListUpdater extends Lambda implements Function1 {
    public final ChoiceCallbackHolder owner;

    public final Object invoke(Object obj) {
        ArrayList<Directory> directories = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(directories, "it");
        // An empty list changes nothing and posts nothing.
        if (!directories.isEmpty()) {
            for (Directory directory : directories) {
                // The flags change on the calling thread, before the runnable is posted.
                directory.hidden = directory.initHidden;
            }
            this.owner.activity.runOnUiThread(new DispatchRunnable(this.owner, 5, directories));
        }
        return Unit.INSTANCE;
    }

    public MediaListUpdater(ChoiceCallbackHolder holder) {
        super(1);
        this.owner = holder;
    }
}
