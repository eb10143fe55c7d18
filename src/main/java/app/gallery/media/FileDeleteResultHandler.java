package app.gallery.media;

import java.io.File;
import java.util.ArrayList;

import sas.gallery.callbacks.FolderEventListener;

public final class FileDeleteResultHandler extends ni.l_2 implements mi.l_2<Boolean, ai.r_2> {
    public final AlbumPresenter host;
    public final ni.y_2<ArrayList<File>> $filesToDelete;

    @Override // mi.l_2
    public final ai.r_2 invoke(Boolean bool) {
        // Files reach the listener only on true; the list is read from the holder at call time,
        // and a missing listener means nothing is deleted here.
        if (bool.booleanValue()) {
            FolderEventListener folderEventListener = this.host.listener;
            if (folderEventListener != null) {
                folderEventListener.deleteFolders(this.$filesToDelete.c);
            }
        }
        return ai.r_2.a;
    }

    public FileDeleteResultHandler(AlbumPresenter albumPresenter, ni.y_2<ArrayList<File>> kVar) {
        super(1);
        this.host = albumPresenter;
        this.$filesToDelete = kVar;
    }
}
