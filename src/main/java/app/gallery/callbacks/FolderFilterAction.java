package app.gallery.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.folders.FolderUtilsKt;
import sas.gallery.activity.AddImageInNewFolderNewActivity;

/**
 * Path filter. With includeAll true, every path is accepted.
 */
public final class FolderFilterAction extends Lambda implements Function1 {
    public final boolean includeAll;

    public final AddImageInNewFolderNewActivity activity;

    public FolderFilterAction(AddImageInNewFolderNewActivity addImageInNewFolderNewActivity) {
        super(1);
        // Always true, so invoke never reaches the startsWith branch and returns true.
        this.includeAll = true;
        this.activity = addImageInNewFolderNewActivity;
    }

    @Override
    public final Object invoke(Object it) {
        String path = (String) it;
        Intrinsics.checkNotNullParameter(path, "it");

        boolean accepted;
        if (!this.includeAll) {
            String filesDirPath = FolderUtilsKt.getFilesDirPath(activity);

            // A path is rejected when it starts with the files dir path.
            accepted = !kotlin.text.StringsKt.startsWith(path, filesDirPath, false);
        } else {
            accepted = true;
        }

        return Boolean.valueOf(accepted);
    }
}
