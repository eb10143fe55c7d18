package app.gallery.media;

import sas.gallery.callbacks.TrashDao;

public final class FinishSelectionAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaAdapter owner;

    @Override // mi.a_2
    public final kotlin.Unit invoke() {
        MediaAdapter aVar = this.owner;
        // Sets needsRefresh, clears the callback if it is present, then ends action mode, the same
        // steps CancelAction takes on the presenter.
        aVar.needsRefresh = true;
        TrashDao trashdao = aVar.callback;
        if (trashdao != null) {
            trashdao.clearAll();
        }
        aVar.finishActionMode();
        return kotlin.Unit.INSTANCE;
    }

    public FinishSelectionAction(MediaAdapter aVar) {
        super(0);
        this.owner = aVar;
    }
}
