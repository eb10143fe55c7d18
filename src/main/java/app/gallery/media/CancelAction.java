/*
 * Zero-argument callback that flags its MediaListPresenter for refresh, clears the presenter's
 * TrashDao when one is set, and then ends action mode.
 */
package app.gallery.media;

import sas.gallery.callbacks.TrashDao;

public final class CancelAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaListPresenter owner;

    @Override
    public final kotlin.Unit invoke() {
        MediaListPresenter mediaListPresenter = this.owner;
        // The flag is set before finishActionMode runs, so it is already true when the action mode
        // ends.
        mediaListPresenter.needsRefresh = true;
        TrashDao trashdao = mediaListPresenter.trashDao;
        if (trashdao != null) {
            trashdao.clearAll();
        }
        mediaListPresenter.finishActionMode();
        return kotlin.Unit.INSTANCE;
    }

    public CancelAction(MediaListPresenter mediaListPresenter) {
        super(0);
        this.owner = mediaListPresenter;
    }
}
