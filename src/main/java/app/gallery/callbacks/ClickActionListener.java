/*
 * Handles a view click in one of two ways, chosen by actionId. For 0 it sends a back press to an
 * AddImageInNewFolderNewActivity. For any other value it opens a PreviewOthersActivity's file in
 * an outside viewer app. The debounce time is kept in the static WorkDatabaseUtils.lastClickTime,
 * so every piece of code that reads or writes that field shares it.
 */
package app.gallery.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.base.BaseActivity;
import app.startup.WorkDatabaseUtils;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.AddImageInNewFolderNewActivity;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewOthersActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final BaseActivity target;

    public ClickActionListener(BaseActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        BaseActivity target = this.target;
        switch (actionId) {
            case 0: {
                AddImageInNewFolderNewActivity activity = (AddImageInNewFolderNewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }

            default: {
                PreviewOthersActivity activity = (PreviewOthersActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1000) {
                    return;
                }
                // The time is stored only after the check passes, so gaps are measured from the
                // last accepted click. Taps 600 ms and 1100 ms after an accepted one give 600 <
                // 1000, which is ignored, and 1100 >= 1000, which opens the viewer.
                WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");

                // FileProvider turns filePath into a content URI under the authority made from the
                // package name plus ".fileprovider". It throws IllegalArgumentException if the
                // path lies outside the provider's configured roots.
                Uri uriForFile = FileProvider.getUriForFile(activity.getActivity(), activity.getApplicationContext().getPackageName() + ".fileprovider", new File(activity.filePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The wildcard MIME type lets the system offer any app that handles VIEW. The
                // read-grant flag added above lets the chosen app open the content URI.
                intent.setDataAndType(uriForFile, "*/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
