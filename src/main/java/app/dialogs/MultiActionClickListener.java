/*
 * A single click handler whose action depends on actionType and on what target holds. Type 0
 * dismisses a Dialog, type 1 opens a PreviewDocumentActivity's file in an outside viewer, and any
 * other value calls onBackPressed on a GalleryEngine. The target is cast separately in each case,
 * so a mismatched pairing throws ClassCastException at click time.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.startup.WorkDatabaseUtils;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewDocumentActivity;
import sas.gallery.vaultgallery.ui.GalleryEngine;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                PreviewDocumentActivity previewDocumentActivity = (PreviewDocumentActivity) target;
                Intrinsics.checkNotNullParameter(previewDocumentActivity, "this$0");
                // Clicks within 1000 ms of the last accepted click, tracked in the shared
                // WorkDatabaseUtils.lastClickTime, are dropped; for example, a click at 5400 after
                // one accepted at 5000 is ignored, and elapsedRealtime is not affected by
                // wall-clock changes.
                if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime >= 1000) {
                    WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Activity context = previewDocumentActivity.getContext();
                    // getUriForFile throws IllegalArgumentException unless a FileProvider with
                    // this exact authority is declared for the app.
                    String authority = previewDocumentActivity.getApplicationContext().getPackageName() + ".fileprovider";
                    String path = previewDocumentActivity.path;
                    // A null path throws here, before any URI is built.
                    Intrinsics.checkNotNull(path);
                    Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
                    // The read grant lets the receiving app open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "*/*");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    previewDocumentActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                GalleryEngine galleryEngine = (GalleryEngine) target;
                Intrinsics.checkNotNullParameter(galleryEngine, "this$0");
                galleryEngine.onBackPressed();
                return;
        }
    }

    public MultiActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

}
