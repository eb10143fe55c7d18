/*
 * Boolean callback that, on true, passes the file list held in filesToDelete to deleteFolders on
 * the AlbumPresenter's FolderEventListener. On false, or when no listener is set, nothing happens.
 */
package app.gallery.media;

import java.io.File;
import java.util.ArrayList;

import sas.gallery.callbacks.FolderEventListener;

public final class FileDeleteResultHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final AlbumPresenter host;
    /**
     * Reference cell read at invoke time, so whatever list it holds when the callback fires is the
     * one passed.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<ArrayList<File>> filesToDelete;

    @Override
    public final kotlin.Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            FolderEventListener folderEventListener = this.host.listener;
            if (folderEventListener != null) {
                folderEventListener.deleteFolders(this.filesToDelete.element);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public FileDeleteResultHandler(AlbumPresenter albumPresenter, kotlin.jvm.internal.Ref.ObjectRef<ArrayList<File>> filesToDelete) {
        super(1);
        this.host = albumPresenter;
        this.filesToDelete = filesToDelete;
    }
}
