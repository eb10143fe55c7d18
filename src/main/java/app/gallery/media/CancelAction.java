package app.gallery.media;

import sas.gallery.callbacks.TrashDao;

public final class CancelAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final MediaListPresenter owner;

    @Override // mi.a_2
    public final ai.r_2 invoke() {
        MediaListPresenter mediaListPresenter = this.owner;
        // needsRefresh is set first; a null callback skips only the clear, and action mode is
        // ended either way.
        mediaListPresenter.needsRefresh = true;
        TrashDao trashdao = mediaListPresenter.callback;
        if (trashdao != null) {
            trashdao.clearAll();
        }
        mediaListPresenter.finishActionMode();
        return ai.r_2.a;
    }

    public CancelAction(MediaListPresenter mediaListPresenter) {
        super(0);
        this.owner = mediaListPresenter;
    }
}
