package app.gallery.media;

import java.util.Iterator;

import app.folders.MediaFileHelper;
import app.gallery.callbacks.DeferredUiTask;
import app.gallery.models.Medium;
import app.helpers.TaskRunner;

public final class ProcessSelectionAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final MediaListPresenter owner;
    public final boolean skip;

    @Override // mi.a_2
    public final ai.r_2 invoke() {
        ni.y_2 kVar = new ni.y_2<>();
        kVar.c = this.owner.getSelectedItems();
        Iterator<Medium> it = this.owner.getSelectedItems().iterator();
        while (it.hasNext()) {
            // Every selected path is toggled with the same skip flag, and both follow-up tasks are
            // queued only after the loop ends.
            MediaFileHelper.toggleFileVisibility(this.owner.activity, it.next().path, this.skip, null);
        }
        TaskRunner.runInBackground(new PostDeleteAction(this.owner, this.skip));
        this.owner.activity.runOnUiThread(new DeferredUiTask(this.owner, this.skip, kVar));
        return ai.r_2.a;
    }

    public ProcessSelectionAction(MediaListPresenter mediaListPresenter, boolean z) {
        super(0);
        this.owner = mediaListPresenter;
        this.skip = z;
    }
}
