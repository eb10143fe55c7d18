package app.gallery.media;

import app.base.BaseActivity;
import app.folders.ActivityCallbackTask;
import app.helpers.TaskRunner;

public final class ReloadOnSuccessHandler extends ni.l_2 implements mi.l_2<Boolean, ai.r_2> {
    public final AlbumPresenter host;

    @Override // mi.l_2
    public final ai.r_2 invoke(Boolean bool) {
        // On true, NotifyListenerAction is wrapped with the host activity in ActivityCallbackTask
        // and queued in the background; false does nothing.
        if (bool.booleanValue()) {
            BaseActivity baseActivity = this.host.activity;
            NotifyListenerAction action = new NotifyListenerAction(this.host);
            ni.k_2.f(baseActivity, "<this>");
            TaskRunner.runInBackground(new ActivityCallbackTask(baseActivity, action));
        }
        return ai.r_2.a;
    }

    public ReloadOnSuccessHandler(AlbumPresenter albumPresenter) {
        super(1);
        this.host = albumPresenter;
    }
}
