/*
 * Opens PreviewOthersActivity for one duplicate entry when its row is tapped, passing the group's
 * file count and using a slide transition. Taps are throttled through the static
 * WorkDatabaseUtils.lastClickTime, which ClickDispatcher's branch 0 also uses, so a tap through
 * either one blocks the other for 1200 ms.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import app.duplicates2.DuplicateEntry;
import app.startup.WorkDatabaseUtils;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewOthersActivity;

public final class OtherItemClickListener implements View.OnClickListener {

    public final OtherAdapter owner;
    public final DuplicateEntry otherItem;

    public OtherItemClickListener(OtherAdapter otherAdapter, DuplicateEntry duplicateEntry) {
        this.owner = otherAdapter;
        this.otherItem = duplicateEntry;
    }

    @Override
    public final void onClick(View view) {
        final OtherAdapter otherAdapter = this.owner;
        Intrinsics.checkNotNullParameter(otherAdapter, "this$0");
        DuplicateEntry duplicateEntry = this.otherItem;
        Intrinsics.checkNotNullParameter(duplicateEntry, "$lOtherItem");
        // Ignore repeated taps within 1.2 seconds
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime >= 1200) {
            // Stamped before launching, so a tap at 3000 ms blocks any other tap until 4200 ms.
            WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();

            final Activity activity = otherAdapter.activity;

            Intent intent = new Intent(activity, PreviewOthersActivity.class);
            Bundle bundleOtherData = new Bundle();
            // The keys "otherFiles" and "totalNumberOfFiles" must match what the preview screen
            // reads.
            bundleOtherData.putSerializable("otherFiles", duplicateEntry);
            intent.putExtras(bundleOtherData);
            intent.putExtra("totalNumberOfFiles", otherAdapter.totalNumberOfFiles);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Context context = otherAdapter.context;
            // The enter animation slide_from_right applies to the new screen, and the exit
            // animation slide_from_left to this one.
            activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_from_right, R.anim.slide_from_left).toBundle());
        }
    }
}
