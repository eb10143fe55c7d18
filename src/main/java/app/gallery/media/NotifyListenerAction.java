package app.gallery.media;

import sas.gallery.callbacks.FolderEventListener;

public final class NotifyListenerAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final AlbumPresenter host;

    @Override // mi.a_2
    public final ai.r_2 invoke() {
        // With no listener nothing happens; otherwise refreshItems runs on whichever thread
        // invokes this.
        FolderEventListener folderEventListener = this.host.listener;
        if (folderEventListener != null) {
            folderEventListener.refreshItems();
        }
        return ai.r_2.a;
    }

    public NotifyListenerAction(AlbumPresenter albumPresenter) {
        super(0);
        this.host = albumPresenter;
    }
}
