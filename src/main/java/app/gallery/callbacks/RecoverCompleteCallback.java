/*
 * Finishes a photo recovery on RecoverPhotoDateWiseActivity by closing its progress dialog and
 * showing a long toast with the count and the recovered folder's path.
 */
package app.gallery.callbacks;

import android.widget.Toast;

import app.loader.RecoverFilesTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

/** Ends a recovery: closes the progress dialog and tells how many photos were recovered and where. */
public final class RecoverCompleteCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final RecoverPhotoDateWiseActivity activity;

    public RecoverCompleteCallback(RecoverPhotoDateWiseActivity activity) {
        // The argument to Lambda is the arity: 1 for the single Integer count.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer count) {
        activity.hideProgressDialog();
        // For example, a count of 3 gives "3 item recovered to " followed by the folder's path;
        // the word stays singular for every count.
        Toast.makeText(activity, count + " item recovered to " + RecoverFilesTask.recoveredFolder().getPath(), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
