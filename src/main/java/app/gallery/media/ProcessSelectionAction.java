/*
 * Zero-argument callback that toggles file visibility for each selected medium using the skip
 * flag. It then starts PostDeleteAction in the background and posts DeferredUiTask to the UI
 * thread with the same flag and the captured selection.
 */
package app.gallery.media;

import java.util.Iterator;

import app.folders.MediaFileHelper;
import app.gallery.callbacks.DeferredUiTask;
import sas.gallery.models.Medium;
import app.helpers.TaskRunner;

public final class ProcessSelectionAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaListPresenter owner;
    public final boolean skip;

    @Override
    public final kotlin.Unit invoke() {
        // The selection is captured in a reference cell before any toggling, and DeferredUiTask
        // receives this captured list.
        kotlin.jvm.internal.Ref.ObjectRef selected = new kotlin.jvm.internal.Ref.ObjectRef<>();
        selected.element = this.owner.getSelectedItems();
        // getSelectedItems is called a second time to drive the loop.
        Iterator<Medium> it = this.owner.getSelectedItems().iterator();
        while (it.hasNext()) {
            MediaFileHelper.toggleFileVisibility(this.owner.activity, it.next().path, this.skip, null);
        }
        TaskRunner.runInBackground(new PostDeleteAction(this.owner, this.skip));
        this.owner.activity.runOnUiThread(new DeferredUiTask(this.owner, this.skip, selected));
        return kotlin.Unit.INSTANCE;
    }

    public ProcessSelectionAction(MediaListPresenter mediaListPresenter, boolean skip) {
        super(0);
        this.owner = mediaListPresenter;
        this.skip = skip;
    }
}
