/*
 * Zero-argument callback that deletes an album's path from the favourites table and then asks the
 * AlbumPresenter's FolderEventListener, if one is set, to refresh its items.
 */
package app.gallery.media;

import database.FavouriteDbHelper;
import sas.gallery.models.Directory;
import sas.gallery.callbacks.FolderEventListener;

public final class MoveToTrashAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlbumPresenter host;
    public final Directory album;

    @Override
    public final kotlin.Unit invoke() {
        AlbumPresenter albumPresenter = this.host;
        // A new FavouriteDbHelper is made for each call, and the favourite entry is removed even
        // when no listener is set.
        new FavouriteDbHelper(albumPresenter.activity).remove(this.album.path);
        FolderEventListener folderEventListener = albumPresenter.listener;
        // With no listener, the list is not refreshed.
        if (folderEventListener != null) {
            folderEventListener.refreshItems();
        }
        return kotlin.Unit.INSTANCE;
    }

    public MoveToTrashAction(AlbumPresenter albumPresenter, Directory directory) {
        super(0);
        this.host = albumPresenter;
        this.album = directory;
    }
}
