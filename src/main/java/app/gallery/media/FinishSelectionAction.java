package app.gallery.media;

import sas.gallery.callbacks.TrashDao;

public final class FinishSelectionAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final MediaAdapter owner;

    @Override // mi.a_2
    public final ai.r_2 invoke() {
        MediaAdapter aVar = this.owner;
        // Sets needsRefresh, clears the callback if it is present, then ends action mode, the same
        // steps CancelAction takes on the presenter.
        aVar.needsRefresh = true;
        TrashDao trashdao = aVar.callback;
        if (trashdao != null) {
            trashdao.clearAll();
        }
        aVar.finishActionMode();
        return ai.r_2.a;
    }

    public FinishSelectionAction(MediaAdapter aVar) {
        super(0);
        this.owner = aVar;
    }
}
