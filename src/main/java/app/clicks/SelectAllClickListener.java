/*
 * Handles two clicks: digit 4 on the PIN pad for caseIndex 0, and the select-all toggle on the
 * date-wise recovery screen for any other value. The toggle compares the adapter's selection count
 * with the static list of all photos and flips the selection. It then swaps the select and
 * deselect icons and sets the recover button's enabled state, tint and the title from the new
 * selection count.
 */
package app.clicks;

import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.media.RecoverPhotoAdapter;

import com.advancehelper.views.PinTab;

import sas.gallery.R;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

public final class SelectAllClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int caseIndex;

    public SelectAllClickListener(KeyEvent.Callback target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                PinTab tab = (PinTab) this.target;
                tab.onDigitPressed("4");
                return;
            }
            default: {
                RecoverPhotoDateWiseActivity activity = (RecoverPhotoDateWiseActivity) this.target;
                // With no adapter yet, the click is ignored.
                if (activity.getAdapter() != null) {
                    RecoverPhotoAdapter adapter = activity.getAdapter();
                    int selectedCount = adapter.getSelectedItems().size();
                    int totalCount = RecoverPhotoDateWiseActivity.allPhotos.size();
                    // everything selected: deselect all, otherwise select all
                    if (selectedCount == totalCount) {
                        // Both branches call the same toggleSelectAll and differ only in the icons
                        // shown. For example, with 5 of 5 selected the select icon appears
                        // afterwards; with 3 of 5, the deselect icon appears.
                        activity.getAdapter().toggleSelectAll();
                        ((ImageView) activity.findCachedViewById(R.id.imgDeSelectAll)).setVisibility(View.INVISIBLE);
                        ((ImageView) activity.findCachedViewById(R.id.imgSelectAll)).setVisibility(View.VISIBLE);
                    } else {
                        activity.getAdapter().toggleSelectAll();
                        ((ImageView) activity.findCachedViewById(R.id.imgDeSelectAll)).setVisibility(View.VISIBLE);
                        ((ImageView) activity.findCachedViewById(R.id.imgSelectAll)).setVisibility(View.INVISIBLE);
                    }
                    View recoverButton = activity.findCachedViewById(R.id.imgRecover);
                    // The count is read again after the toggle, so the button reflects the new
                    // selection.
                    recoverButton.setEnabled(activity.getAdapter().getSelectedItems().size() > 0);
                    // Reads back the enabled state just set: a disabled button is tinted grey with
                    // the plain title, and an enabled one is white with the count.
                    if (!((ImageView) activity.findCachedViewById(R.id.imgRecover)).isEnabled()) {
                        ((ImageView) activity.findCachedViewById(R.id.imgRecover))
                                .setColorFilter(activity.getResources().getColor(R.color.unSelectedNavOptColor),
                                        PorterDuff.Mode.SRC_IN);
                        ((TextView) activity.findCachedViewById(R.id.tvTitle)).setText("Recover Photos");
                    } else {
                        ((ImageView) activity.findCachedViewById(R.id.imgRecover))
                                .setColorFilter(activity.getResources().getColor(R.color.white),
                                        PorterDuff.Mode.SRC_IN);
                        TextView title = (TextView) activity.findCachedViewById(R.id.tvTitle);
                        // The title is the count followed by " item selected", for example "3 item
                        // selected".
                        title.setText(activity.getAdapter().getSelectedItems().size() + " item selected");
                    }
                }
            }
        }
    }
}
