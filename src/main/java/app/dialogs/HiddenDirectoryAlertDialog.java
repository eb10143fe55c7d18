/*
 * Builds the non-cancelable alert that is shown when folders chosen for hiding include primary
 * directories. From the given paths it keeps only those equal to one of five PrimaryDirs
 * constants. For a single path, the message names that folder and offers to open it, and the list
 * is hidden. For several paths, a general message is shown and the matching folders are listed
 * through a FavoriteAdapter. OK dismisses the dialog and reports true via onResult, and the
 * negative button goes to DialogActionListener.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.advancehelper.views.MyRecyclerView;
import com.advancehelper.views.MyTextView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.extensions.ActivityUtils;
import app.gallery.media.FavoriteAdapter;
import app.helpers.PrimaryDirs;
import app.listeners.DialogActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import kotlin.text.StringsKt;

public final class HiddenDirectoryAlertDialog {
    public final AlertDialog dialog;
    /**
     * Fixed at 0 and passed on to the adapter.
     */
    public final int mode;
    public final Function1<Boolean, Unit> onResult;

    public HiddenDirectoryAlertDialog(BaseActivity activity, ArrayList<String> paths, Function1<Boolean, Unit> onResult) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.mode = 0;
        this.onResult = onResult;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_primary_directory_hide_alert, null);

        // Keep only the paths that are primary directories
        ArrayList<String> primaryDirPath = new ArrayList<>();
        for (String it : paths) {
            // Matching is by exact string equality, so a path with a trailing slash or a different
            // case is left out.
            if (Intrinsics.areEqual(it, PrimaryDirs.PRIMARY_DIR_1) || Intrinsics.areEqual(it, PrimaryDirs.PRIMARY_DIR_2) || Intrinsics.areEqual(it, PrimaryDirs.PRIMARY_DIR_3) || Intrinsics.areEqual(it, PrimaryDirs.PRIMARY_DIR_4) || Intrinsics.areEqual(it, PrimaryDirs.PRIMARY_DIR_5)) {
                primaryDirPath.add(it);
            }
        }

        // This branch counts the unfiltered paths but reads the first filtered entry, so the
        // single path must be a primary directory, or get(0) throws; the folder name is the text
        // after the last "/", for example "DCIM" from "/storage/emulated/0/DCIM", and a path with
        // no slash is shown whole.
        if (paths.size() == 1) {
            ((MyTextView) view.findViewById(R.id.alet_msg_text)).setText("'" + StringsKt.substringAfterLast(primaryDirPath.get(0), "/", primaryDirPath.get(0)) + "' is not allowed to hide. Please open this directory, then hide images.\n\nDo you want to Open it ?");
            MyRecyclerView myRecyclerView = (MyRecyclerView) view.findViewById(R.id.rvHiddenFolderList);
            Intrinsics.checkNotNullExpressionValue(myRecyclerView, "view.rvHiddenFolderList");
            // The list takes no space when there is only one name.
            myRecyclerView.setVisibility(View.GONE);
        } else {
            ((MyTextView) view.findViewById(R.id.alet_msg_text)).setText("Primary directories are not allowed to hide. Please open those directories, then hide images.");
            MyRecyclerView myRecyclerView = (MyRecyclerView) view.findViewById(R.id.rvHiddenFolderList);
            Intrinsics.checkNotNullExpressionValue(myRecyclerView, "view.rvHiddenFolderList");
            myRecyclerView.setVisibility(View.VISIBLE);
            // The adapter gets NoOpFunction as its function argument, and that function ignores
            // whatever it is given.
            MyRecyclerView rvHiddenFolderList = (MyRecyclerView) view.findViewById(R.id.rvHiddenFolderList);
            Intrinsics.checkNotNullExpressionValue(rvHiddenFolderList, "view.rvHiddenFolderList");
            ((MyRecyclerView) view.findViewById(R.id.rvHiddenFolderList)).setAdapter(new FavoriteAdapter(activity, primaryDirPath, this.mode, rvHiddenFolderList, NoOpFunction.INSTANCE));
        }


        // setCancelable(false) stops back-press and outside touches from cancelling, so
        // CancelCallbackListener runs only when the dialog is cancelled from code.
        AlertDialog dialog = new AlertDialog.Builder(activity).setCancelable(false).setPositiveButton(R.string.ok, new AlertOkListener(this)).setNegativeButton(R.string.cancel, new DialogActionListener(this, 1)).setOnCancelListener(new CancelCallbackListener()).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(activity).setCan\u2026ll\n            }.create()");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        ActivityUtils.setupDialog(activity, view, dialog, R.string.label_alert, null, 40);
        // The field is assigned after setup, and AlertOkListener reads it only on a click, by
        // which time it is set.
        this.dialog = dialog;
    }
}
