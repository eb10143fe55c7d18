/*
 * Zero-argument callback that calls refreshItems on the AlbumPresenter's FolderEventListener and
 * does nothing when no listener is set.
 */
package app.gallery.media;

import sas.gallery.callbacks.FolderEventListener;

public final class NotifyListenerAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlbumPresenter host;

    @Override
    public final kotlin.Unit invoke() {
        // The listener is read when invoke runs, so one set after construction is still reached.
        FolderEventListener folderEventListener = this.host.listener;
        if (folderEventListener != null) {
            folderEventListener.refreshItems();
        }
        return kotlin.Unit.INSTANCE;
    }

    public NotifyListenerAction(AlbumPresenter albumPresenter) {
        super(0);
        this.host = albumPresenter;
    }
}
