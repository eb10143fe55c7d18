/*
 * Handles a dialog button press for one of three activities, chosen by actionId. Branch 0 raises a
 * PlaceActivity's openedSettings flag and opens its app-details settings page. Branch 1 closes a
 * RecoverPhotoNewActivity. Any other value turns auto-rotate on if it is off and asks a
 * VideoPlayerActivity's user to pick a document tree. The target must be the type its branch casts
 * to.
 */
package app.gallery.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;


import kotlin.jvm.internal.Intrinsics;
import sas.gallery.activity.PlaceActivity;
import sas.gallery.activity.RecoverPhotoNewActivity;
import sas.gallery.videoplayer.VideoPlayerActivity;

public final class StorageSettingsClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Activity activity;

    public StorageSettingsClickListener(Activity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int actionId = this.actionId;
        Activity target = this.activity;
        switch (actionId) {
            case 0: {
                PlaceActivity activity = (PlaceActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                activity.openedSettings = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }

            case 1: {
                RecoverPhotoNewActivity activity = (RecoverPhotoNewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                activity.finish();
                break;
            }

            default: {
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                try {
                    // getInt throws Settings.SettingNotFoundException if the setting is missing,
                    // and putInt throws SecurityException without write-settings permission. The
                    // catch only prints the trace, so the tree picker opens either way.
                    if (Settings.System.getInt(activity.getContentResolver(), "accelerometer_rotation") == 0) {
                        Settings.System.putInt(activity.getContentResolver(), "accelerometer_rotation", 1);
                        // The flag is raised only when rotation was 0 and the write returned
                        // without throwing, so it records that this code turned auto-rotate on.
                        activity.rotationChanged = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Uri uri = null;
                // The initial-location extra exists from API 26, so on older versions uri stays
                // null and the picker opens at its default place.
                if (Build.VERSION.SDK_INT >= 26) {
                    // The document id joins the primary storage volume with the standard Movies
                    // folder name, which points the external storage provider at that folder.
                    uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + Environment.DIRECTORY_MOVIES);
                }
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                if (Build.VERSION.SDK_INT >= 26 && uri != null) {
                    intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                }
                // The picked tree comes back under request code 10 through the activity's
                // launchForResult path.
                activity.launchForResult(intent, 10);
                break;
            }
        }
    }
}
