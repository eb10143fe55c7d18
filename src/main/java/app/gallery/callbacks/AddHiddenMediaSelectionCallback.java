/*
 * Keeps AddHiddenMediaActivity's selectedMedia list and its title in step with the adapter's
 * current selection whenever a Medium is reported. Any other kind of item, or an activity that is
 * finishing, leaves both unchanged.
 */
package app.gallery.callbacks;

import android.widget.TextView;

import java.util.ArrayList;

import app.gallery.media.MediaListPresenter;
import sas.gallery.models.Medium;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.R;
import sas.gallery.activity.AddHiddenMediaActivity;

public final class AddHiddenMediaSelectionCallback extends Lambda implements Function1 {
    public final AddHiddenMediaActivity activity;

    public AddHiddenMediaSelectionCallback(AddHiddenMediaActivity addHiddenMediaActivity) {
        super(1);
        this.activity = addHiddenMediaActivity;
    }

    @Override
    public final Object invoke(Object item) {
        if (item instanceof Medium) {
            AddHiddenMediaActivity addHiddenMediaActivity = activity;
            // A finishing activity is skipped, so its list and title are not touched during
            // teardown.
            if (!addHiddenMediaActivity.isFinishing()) {
                ArrayList selectedMedia = addHiddenMediaActivity.selectedMedia;
                // Clearing before addAll makes the list mirror the adapter's selection rather than
                // grow with each event, so deselected items drop out of it.
                selectedMedia.clear();
                MediaListPresenter adapter = addHiddenMediaActivity.getMediaAdapter();
                // The title then shows the new size; for example, three selected media give "3
                // Item selected".
                selectedMedia.addAll(adapter.getSelectedMedia());

                ((TextView) addHiddenMediaActivity.findViewCached(R.id.tvTitle)).setText(selectedMedia.size() + " Item selected");
            }

        }
        return Unit.INSTANCE;
    }
}
