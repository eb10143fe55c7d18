/*
 * Deletes the directory record keyed by FavouriteActivity's folderKey through the directory DAO.
 */
package app.gallery.callbacks;

import app.folders.FolderUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.FavouriteActivity;

public final class FavouriteCallback extends Lambda implements Function0 {
    public final FavouriteActivity activity;

    public FavouriteCallback(FavouriteActivity favouriteActivity) {
        super(0);
        this.activity = favouriteActivity;
    }

    @Override
    public final Object invoke() {
        FavouriteActivity fav = this.activity;
        // Any exception from getting the DAO or from the delete is swallowed. A failed delete
        // therefore leaves the record in place, and invoke still returns Unit.
        try {
            FolderUtilsKt.getDirectoryDao(fav).deleteDirPath(fav.folderKey);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
