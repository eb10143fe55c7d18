/*
 * Refreshes the selection toolbar of RecoverPhotoDateWiseActivity after a grid item is clicked. It
 * logs the clicked position and the matching entry of the static recoveredMedia list. Then, if a
 * grid adapter exists, it compares the selected count with the list size to choose between the
 * select-all and deselect-all icons. It enables the recover icon only while something is selected,
 * and sets that icon's tint and the title to match.
 */
package app.gallery.callbacks;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import sas.gallery.models.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.R;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

public final class RecoverPhotoItemClickCallback extends Lambda implements Function1 {
    public final RecoverPhotoDateWiseActivity activity;

    public RecoverPhotoItemClickCallback(RecoverPhotoDateWiseActivity recoverPhotoDateWiseActivity) {
        super(1);
        this.activity = recoverPhotoDateWiseActivity;
    }

    @Override
    public final Object invoke(Object position) {
        Log.d("ItemClick", "setupAdapter: item Position " + position);
        // recoveredMedia is static, so every instance of the activity and this callback read the
        // same list.
        ArrayList<MediaItem> recoveredMedia = RecoverPhotoDateWiseActivity.recoveredMedia;
        // position must be an Integer index inside recoveredMedia. Otherwise the cast or get throws
        // before any UI update.
        Log.d("ItemClick", "setupAdapter: item object " + recoveredMedia.get(((Integer) position).intValue()));


        final MediaItem medium = RecoverPhotoDateWiseActivity.recoveredMedia.get(((Integer) position).intValue());
        final RecoverPhotoDateWiseActivity recoverPhotoDateWiseActivity = activity;
        // With no grid adapter, only the logging above takes place, and the toolbar is left
        // unchanged.
        if (recoverPhotoDateWiseActivity.getGridAdapter() != null) {
            // The selected count comes from the adapter, but the total comes from the static list,
            // so both must describe the same items for the comparison to be right.
            final int selectedItemCount = recoverPhotoDateWiseActivity.getGridAdapter().getSelectedItems().size();
            // For example, 5 of 5 selected shows deselect-all, while 4 of 5 shows select-all. An
            // empty list gives 0 of 0, which also counts as everything selected.
            final int totalItemCount = RecoverPhotoDateWiseActivity.recoveredMedia.size();
            // When everything is selected, deselect-all shows and select-all hides. The hidden icon
            // is INVISIBLE, so it keeps its space.
            if (selectedItemCount == totalItemCount) {
                ((ImageView) recoverPhotoDateWiseActivity.findViewCached(R.id.imgSelectAll)).setVisibility(View.INVISIBLE);
                ((ImageView) recoverPhotoDateWiseActivity.findViewCached(R.id.imgDeSelectAll)).setVisibility(View.VISIBLE);
            }
            else {
                ((ImageView) recoverPhotoDateWiseActivity.findViewCached(R.id.imgSelectAll)).setVisibility(View.VISIBLE);
                ((ImageView) recoverPhotoDateWiseActivity.findViewCached(R.id.imgDeSelectAll)).setVisibility(View.INVISIBLE);
            }
            ((ImageView) recoverPhotoDateWiseActivity.findViewCached(R.id.imgRecover)).setEnabled(recoverPhotoDateWiseActivity.getGridAdapter().getSelectedItems().size() > 0);
            // The enabled state set just above drives the styling. With 0 selected, the icon is
            // tinted unSelectedNavOptColor and the title reads "Recover Photos". With 3 selected,
            // the icon is white and the title reads "3 item selected".
            if (!((ImageView) recoverPhotoDateWiseActivity.findViewCached(R.id.imgRecover)).isEnabled()) {
                ((ImageView) recoverPhotoDateWiseActivity.findViewCached(R.id.imgRecover)).setColorFilter(recoverPhotoDateWiseActivity.getResources().getColor(R.color.unSelectedNavOptColor), PorterDuff.Mode.SRC_IN);
                ((TextView) recoverPhotoDateWiseActivity.findViewCached(R.id.tvTitle)).setText("Recover Photos");
            }
            else {
                ((ImageView) recoverPhotoDateWiseActivity.findViewCached(R.id.imgRecover)).setColorFilter(recoverPhotoDateWiseActivity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                ((TextView) recoverPhotoDateWiseActivity.findViewCached(R.id.tvTitle)).setText(recoverPhotoDateWiseActivity.getGridAdapter().getSelectedItems().size() + " item selected");
            }
        }

        return Unit.INSTANCE;
    }
}
