/*
 * Saves the activity's current directories list back through the directory database object and
 * returns Unit.
 */
package app.gallery.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.folders.FolderUtilsKt;
import sas.gallery.activity.PlaceActivity;

public final class PlaceCleanupAction extends Lambda implements Function0 {
    public final PlaceActivity activity;

    public PlaceCleanupAction(PlaceActivity placeActivity) {
        super(0);
        this.activity = placeActivity;
    }

    @Override
    public final Object invoke() {
        PlaceActivity owner = activity;

        // Any failure of the update is swallowed, so the callback returns normally and the list
        // stays unsaved.
        try {
            FolderUtilsKt.getDirectoryDao(owner).updateAll(owner.directories);
        } catch (Exception unused) {
        }

        return Unit.INSTANCE;
    }
}
