/*
 * Checks whether a favourite item still holds any files and, when it holds none, passes it to
 * FileItemActions.handleEmptyItem.
 */
package app.gallery.callbacks;

import sas.gallery.models.FileDirItem;
import app.folders.FileItemActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.FavouriteActivity;

public final class FavouriteCheckCallback extends Lambda implements Function0 {
    public final FileDirItem item;
    public final FavouriteActivity activity;

    public FavouriteCheckCallback(FileDirItem fileDirItem, FavouriteActivity favouriteActivity) {
        super(0);
        this.item = fileDirItem;
        this.activity = favouriteActivity;
    }

    @Override
    public final Object invoke() {
        // Only a count of exactly 0 triggers the handling; any other value, including a negative
        // one, leaves the item alone.
        if (item.getFileCount(activity, true) == 0) {
            FileItemActions.handleEmptyItem(activity, item, true);
        }
        return Unit.INSTANCE;
    }
}
