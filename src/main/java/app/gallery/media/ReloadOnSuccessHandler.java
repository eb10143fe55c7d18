/*
 * Boolean callback that, on true, runs an ActivityCallbackTask in the background wrapping a
 * NotifyListenerAction for the same AlbumPresenter. The listener's refreshItems is reached through
 * that task; on false nothing happens.
 */
package app.gallery.media;

import app.base.BaseActivity;
import app.folders.ActivityCallbackTask;
import app.helpers.TaskRunner;

public final class ReloadOnSuccessHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final AlbumPresenter host;

    @Override
    public final kotlin.Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            BaseActivity baseActivity = this.host.activity;
            NotifyListenerAction action = new NotifyListenerAction(this.host);
            // Throws if the presenter's activity is null, before any task is started.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "<this>");
            TaskRunner.runInBackground(new ActivityCallbackTask(baseActivity, action));
        }
        return kotlin.Unit.INSTANCE;
    }

    public ReloadOnSuccessHandler(AlbumPresenter albumPresenter) {
        super(1);
        this.host = albumPresenter;
    }
}
