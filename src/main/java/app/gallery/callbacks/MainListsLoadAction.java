/*
 * Loads all stored directories and the folders of kinds 1 and 2 from the database access objects,
 * then hands the three lists to a TotalsUpdater posted with runOnUiThread. The text views showing
 * the counts are written there on the UI thread, not in this callback.
 */
package app.gallery.callbacks;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.folders.FolderUtilsKt;
import sas.gallery.activity.MainActivity;

public final class MainListsLoadAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public MainListsLoadAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = activity;
        ArrayList dirs = FolderUtilsKt.getDirectoryDao(mainActivity).getAll();
        ArrayList photoFolders = FolderUtilsKt.getFolderDao(mainActivity).getFolders(1);
        ArrayList videoFolders = FolderUtilsKt.getFolderDao(mainActivity).getFolders(2);

        // The lists are passed as loaded, so the counts shown are their sizes at this moment.
        mainActivity.runOnUiThread(new TotalsUpdater(mainActivity, dirs, photoFolders, videoFolders));
        return Unit.INSTANCE;
    }


}
