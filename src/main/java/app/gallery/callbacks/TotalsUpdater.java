/*
 * Displays three totals on the main screen: the number of albums, images and videos, taken as the
 * sizes of the lists passed in.
 */
package app.gallery.callbacks;

import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import sas.gallery.activity.MainActivity;

public final class TotalsUpdater implements Runnable {
    public final MainActivity activity;

    public final List dirs;

    public final List photos;

    public final List videos;

    /**
     * The lists are stored by reference, so run() shows their sizes at the moment it runs.
     */
    public TotalsUpdater(MainActivity mainActivity, List dirs, List photos, List videos) {
        this.activity = mainActivity;
        this.dirs = dirs;
        this.photos = photos;
        this.videos = videos;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // If any list is null, the check throws before any text view is changed.
        Intrinsics.checkNotNullParameter(dirs, "$dirs");
        Intrinsics.checkNotNullParameter(photos, "$photos");
        Intrinsics.checkNotNullParameter(videos, "$videos");
        ((TextView) mainActivity.findCachedView(R.id.tvTotalAlbum)).setText(String.valueOf(dirs.size()));
        ((TextView) mainActivity.findCachedView(R.id.tvTotalImage)).setText(String.valueOf(photos.size()));
        ((TextView) mainActivity.findCachedView(R.id.tvTotalVideo)).setText(String.valueOf(videos.size()));
    }
}
