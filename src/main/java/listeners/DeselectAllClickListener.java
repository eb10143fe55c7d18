package listeners;

import android.view.View;

import app.gallery.callbacks.RecoverPhotoItemClickCallback;
import app.gallery.media.RecoverPhotoAdapter;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

/**
 * The recovery screen's deselect-all button (caseIndex 2, the only case): clears the selection,
 * then the icons, the recover button and the title follow it as after a tap.
 */
public final class DeselectAllClickListener implements View.OnClickListener {
    public final RecoverPhotoDateWiseActivity activity;
    public final int caseIndex;

    public DeselectAllClickListener(RecoverPhotoDateWiseActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public void onClick(View view) {
        RecoverPhotoAdapter adapter = activity.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.toggleItemSelection(position, false, false);
        }
        new RecoverPhotoItemClickCallback(activity).invoke(0);
    }
}
