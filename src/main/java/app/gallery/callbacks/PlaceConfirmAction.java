/*
 * Runs an item action only after an access check on that item.
 */
package app.gallery.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.folders.FolderActions;
import sas.gallery.models.FileDirItem;
import sas.gallery.activity.PlaceActivity;

public final class PlaceConfirmAction extends Lambda implements Function0 {
    public final FileDirItem item;

    public final PlaceActivity activity;

    public PlaceConfirmAction(FileDirItem fileDirItem, PlaceActivity placeActivity) {
        super(0);
        this.item = fileDirItem;
        this.activity = placeActivity;
    }

    @Override
    public final Object invoke() {
        FileDirItem item = this.item;
        PlaceActivity placeActivity = activity;
        // The item is processed only when checkAccess returns 0; any other result ends the
        // callback without doing anything.
        if (item.checkAccess(placeActivity, true) == 0) {
            FolderActions.processItem(placeActivity, item, true);
        }

        return Unit.INSTANCE;
    }
}
