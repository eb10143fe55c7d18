/*
 * Receives a list, rejects null, and hands the list with the MediaActivity to a MediaScanTask run
 * through TaskRunner.runInBackground. It returns Unit without waiting for the task. The list is
 * passed on as it is, so the caller and the task share it.
 */
package app.gallery.callbacks;

import java.util.ArrayList;

import app.helpers.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.MediaActivity;

public final class MediaListTaskStarter extends Lambda implements Function1 {
    public final MediaActivity activity;

    @Override
    public Object invoke(Object it) {
        ArrayList list = (ArrayList) it;
        Intrinsics.checkNotNullParameter(list, "it");
        TaskRunner.runInBackground(new MediaScanTask(list, activity));
        return Unit.INSTANCE;
    }

    public MediaListTaskStarter(MediaActivity activity) {
        super(1);
        this.activity = activity;
    }
}
