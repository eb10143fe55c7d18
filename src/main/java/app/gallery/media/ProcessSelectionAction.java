package app.gallery.media;

import java.util.Iterator;

import app.folders.MediaFileHelper;
import app.gallery.callbacks.DeferredUiTask;
import sas.gallery.models.Medium;
import app.helpers.TaskRunner;

public final class ProcessSelectionAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaListPresenter owner;
    public final boolean skip;

    @Override // mi.a_2
    public final kotlin.Unit invoke() {
        kotlin.jvm.internal.Ref.ObjectRef kVar = new kotlin.jvm.internal.Ref.ObjectRef<>();
        kVar.element = this.owner.getSelectedItems();
        Iterator<Medium> it = this.owner.getSelectedItems().iterator();
        while (it.hasNext()) {
            // Every selected path is toggled with the same skip flag, and both follow-up tasks are
            // queued only after the loop ends.
            MediaFileHelper.toggleFileVisibility(this.owner.activity, it.next().path, this.skip, null);
        }
        TaskRunner.runInBackground(new PostDeleteAction(this.owner, this.skip));
        this.owner.activity.runOnUiThread(new DeferredUiTask(this.owner, this.skip, kVar));
        return kotlin.Unit.INSTANCE;
    }

    public ProcessSelectionAction(MediaListPresenter mediaListPresenter, boolean z) {
        super(0);
        this.owner = mediaListPresenter;
        this.skip = z;
    }
}
