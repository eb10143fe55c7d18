/*
 * On a button press, clears PlaceActivity's loading flag, cancels and drops any running
 * LoadPlacesTask, empties the items list, puts a fresh empty list in its place, and finishes the
 * activity.
 */
package app.gallery.callbacks;

import android.content.DialogInterface;
import android.os.AsyncTask;

import java.util.ArrayList;

import models.MediaEntryItem;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.PlaceActivity;

public final class PlaceCancelListener implements DialogInterface.OnClickListener {
    public final PlaceActivity activity;

    public PlaceCancelListener(PlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlaceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.isLoading = false;
        PlaceActivity.LoadPlacesTask task = activity.loadTask;
        if (task != null) {
            // onCancelled runs here directly, on the calling thread, before cancel(true).
            // cancel(true) also interrupts the worker thread if it is running.
            task.onCancelled();
            AsyncTask asyncTask = activity.loadTask;
            Intrinsics.checkNotNull(asyncTask);
            asyncTask.cancel(true);
            activity.loadTask = null;
        }
        ArrayList<MediaEntryItem> entries = activity.items;
        // items must be non-null at this point, or checkNotNull fails before the activity
        // finishes.
        Intrinsics.checkNotNull(entries);
        entries.clear();
        // The old list is cleared before it is replaced, so any other holder of that list also
        // sees it empty.
        activity.items = new ArrayList<>();
        activity.finish();
    }
}
