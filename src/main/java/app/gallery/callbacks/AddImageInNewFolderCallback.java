/*
 * Hands the list of items chosen in AddImageInNewFolderNewActivity to a new
 * AddImageInNewFolderTask, which TaskRunner runs in the background.
 */
package app.gallery.callbacks;

import java.util.ArrayList;

import app.helpers.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.AddImageInNewFolderNewActivity;

public final class AddImageInNewFolderCallback extends Lambda implements Function1 {
    public final AddImageInNewFolderNewActivity activity;

    @Override
    public final Object invoke(Object selected) {
        // The argument must be an ArrayList, or the cast throws. The cast does not copy the list,
        // so the task gets the caller's own list.
        ArrayList list = (ArrayList) selected;
        TaskRunner.runInBackground(new AddImageInNewFolderTask(list, activity));
        return Unit.INSTANCE;
    }

    public AddImageInNewFolderCallback(AddImageInNewFolderNewActivity addImageInNewFolderNewActivity) {
        super(1);
        this.activity = addImageInNewFolderNewActivity;
    }
}
