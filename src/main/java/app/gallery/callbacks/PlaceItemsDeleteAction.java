/*
 * Clears the pending state in the preferences, then removes the recycle bin path of each stored
 * item, one by one in list order.
 */
package app.gallery.callbacks;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.folders.FolderUtilsKt;
import sas.gallery.models.FileDirItem;
import sas.gallery.activity.PlaceActivity;

public final class PlaceItemsDeleteAction extends Lambda implements Function0 {
    public final ArrayList<FileDirItem> items;

    public final PlaceActivity activity;

    public PlaceItemsDeleteAction(PlaceActivity placeActivity, ArrayList<FileDirItem> items) {
        super(0);
        this.activity = placeActivity;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        PlaceActivity placeActivity = activity;
        (FolderUtilsKt.getPrefs(placeActivity)).clearPending();

        for (FileDirItem fileDirItem : items) {
            FolderUtilsKt.deleteRecycleBinPath(placeActivity, fileDirItem.path);
        }

        return Unit.INSTANCE;
    }
}
