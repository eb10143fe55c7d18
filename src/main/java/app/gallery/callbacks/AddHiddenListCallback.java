/*
 * Passes a list of selected items from AddHiddenMediaActivity to a new HideMediaTask, together
 * with the activity, and gives that task to TaskRunner. invoke does no hiding itself.
 */
package app.gallery.callbacks;

import java.util.ArrayList;

import app.helpers.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.AddHiddenMediaActivity;

/**
 * Runs HideMediaTask on a background thread with the received list. A non-ArrayList
 * argument throws.
 */
public final class AddHiddenListCallback extends Lambda implements Function1 {
    public final AddHiddenMediaActivity activity;

    @Override
    public final Object invoke(Object selected) {
        // The cast does not copy the list, so the task receives the same list object the caller
        // passed in.
        ArrayList paths = (ArrayList) selected;
        TaskRunner.runInBackground(new HideMediaTask(paths, activity));
        return Unit.INSTANCE;
    }

    public AddHiddenListCallback(AddHiddenMediaActivity addHiddenMediaActivity) {
        super(1);
        this.activity = addHiddenMediaActivity;
    }
}
