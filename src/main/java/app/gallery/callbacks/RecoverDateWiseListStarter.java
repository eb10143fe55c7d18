/*
 * Takes a list of media, fails fast on null, and queues a RecoverDateWiseRefreshAction over that
 * list and the RecoverPhotoDateWiseActivity through TaskRunner.runInBackground. It returns Unit at
 * once. The list is handed on as it is, so the caller should leave it unchanged afterwards.
 */
package app.gallery.callbacks;

import java.util.ArrayList;

import app.helpers.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

public final class RecoverDateWiseListStarter extends Lambda implements Function1 {
    public final RecoverPhotoDateWiseActivity activity;

    public RecoverDateWiseListStarter(RecoverPhotoDateWiseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object it) {
        ArrayList list = (ArrayList) it;
        Intrinsics.checkNotNullParameter(list, "it");
        TaskRunner.runInBackground(new RecoverDateWiseRefreshAction(list, activity));
        return Unit.INSTANCE;
    }
}
