/*
 * Runs after a document-access request for a new folder path and, only when access was granted,
 * creates the folder and reports it. It first resolves the parent path to a FileInfo and asks it
 * to create a child named by the path's last segment. If there is no parent, or creation returns
 * null, it looks up the full path directly instead. A result leads to onCreated and a dismissed
 * dialog, no result leads to a generic error toast, and a denied request changes nothing.
 */
package app.dialogs;

import android.app.Dialog;

import com.google.android.gms.internal.ads.PathUtils;
import com.google.gson.internal.ContextUtils;

import app.base.BaseActivity;
import app.files.FileUtils;
import app.document.FileInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CreateDirectoryCallback extends Lambda implements Function1 {
    public final Dialog dialog;
    public final FolderCreator owner;
    public final String path;

    public final Object invoke(Object obj) {
        boolean granted = ((Boolean) obj).booleanValue();
        String path = this.path;
        FolderCreator owner = this.owner;
        if (granted) {
            try {
                // A SecurityException thrown while resolving the parent is caught by the outer
                // handler and shown as a toast.
                FileInfo parent = FileUtils.getFileInfo(owner.activity, PathUtils.getParentPath(path));
                try {
                    // Stays null until the parent creates the directory or the direct lookup finds
                    // it.
                    FileInfo created;
                    BaseActivity activity = owner.activity;
                    // Create inside the parent document, else look the path up directly
                    if (parent == null || (created = parent.createDirectory(PathUtils.getFilenameFromPath(path))) == null) {
                        created = FileUtils.getFileInfo(activity, path);
                    }
                    if (created != null) {
                        Dialog dialog = this.dialog;
                        // Trailing slashes are stripped, so "/sdcard/Pictures/Trips/" is reported
                        // as "/sdcard/Pictures/Trips".
                        String folderName = StringsKt.trimEnd(path, '/');
                        // onCreated runs before the dialog is dismissed.
                        owner.onCreated.invoke(folderName);
                        dialog.dismiss();
                    } else {
                        ContextUtils.toast(activity, sas.gallery.R.string.unknown_error_occurred, android.widget.Toast.LENGTH_SHORT);
                    }
                } catch (SecurityException e) {
                    // A failure here ends the callback with the dialog still open.
                    ContextUtils.showErrorToast(owner.activity, e);
                    return Unit.INSTANCE;
                }
            } catch (SecurityException error) {
                ContextUtils.showErrorToast(owner.activity, error);
                return Unit.INSTANCE;
            }

        }

        return Unit.INSTANCE;
    }

    public CreateDirectoryCallback(Dialog dialog, String path, FolderCreator owner) {
        super(1);
        this.owner = owner;
        this.path = path;
        this.dialog = dialog;
    }

}
