/*
 * Checks the folder name typed into a create-folder dialog and creates that folder under the
 * owner's base path. An empty name, an invalid name, or a name that already exists each shows its
 * own toast and leaves the dialog open. If the path needs document access, creation is handed to
 * the activity's access request, and a CreateDirectoryCallback finishes the job. Otherwise
 * File.mkdirs makes the folder. On success onCreated gets the path without trailing slashes, and
 * the dialog is dismissed.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.advancehelper.views.MyEditText;
import com.google.android.gms.internal.ads.PathUtils;
import com.google.gson.internal.ContextUtils;

import java.io.File;

import app.base.BaseActivity;
import app.files.FileUtils;
import app.startup.WorkDatabaseUtils;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;
import kotlin.text.StringsKt;

public final class CreateFolderListener implements View.OnClickListener {
    public final View view;
    public final FolderCreator owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        MyEditText folderName = (MyEditText) this.view.findViewById(R.id.folder_name);
        Intrinsics.checkNotNullExpressionValue(folderName, "view.folder_name");
        String name = WorkDatabaseUtils.getTrimmedText(folderName);
        // Only a zero-length result counts as empty here.
        boolean empty = name.length() == 0;

        BaseActivity activity = owner.activity;

        if (empty) {
            ContextUtils.toast(activity, R.string.empty_name, android.widget.Toast.LENGTH_SHORT);
        } else if (PathUtils.isValidFilename(name)) {

            String base = owner.basePath;
            // The existence check uses the same parent and name that make up the joined path
            // below.
            File file = new File(base, name);
            if (file.exists()) {
                ContextUtils.toast(activity, R.string.name_taken, android.widget.Toast.LENGTH_SHORT);
            } else {
                // Example: base "/sdcard/Pictures" and name "Trips" give "/sdcard/Pictures/Trips".
                String path = base + "/" + name;
                try {
                    // When access is needed, the work is deferred to the callback, and this click
                    // returns with the dialog still open.
                    if (FileUtils.needsDocumentAccess(activity, path)) {
                        activity.requestDocumentAccess(path, new CreateDirectoryCallback(this.dialog, path, owner));
                    } else if (new File(path).mkdirs()) {
                        String folderPath = StringsKt.trimEnd(path, '/');
                        owner.onCreated.invoke(folderPath);
                        dialog.dismiss();
                    } else {
                        ContextUtils.toast(activity, R.string.unknown_error_occurred, android.widget.Toast.LENGTH_SHORT);

                    }
                } catch (Exception e) {
                    // Any exception from the access check, the request or mkdirs becomes an error
                    // toast, and the dialog stays open.
                    ContextUtils.showErrorToast(activity, e);
                }
            }
        } else {
            ContextUtils.toast(activity, R.string.invalid_name, android.widget.Toast.LENGTH_SHORT);
        }
    }

    public CreateFolderListener(Dialog dialog, View view, FolderCreator owner) {
        this.view = view;
        this.owner = owner;
        this.dialog = dialog;
    }
}
