/*
 * Directory tap handler for VaultFragment. It opens the folder directly when it has exactly one
 * subfolder or when grouping of direct subfolders is disabled, but never opens the temp folder
 * path. Otherwise it drills in: it stores the path as searchQuery, appends it to searchPaths and
 * re-filters displayedFolders through updateSearchWithPaths.
 */
package app.gallery.directories;

import kotlin.Unit;
import app.folders.FolderUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.Directory;

public final class MediaChangeHandler extends Lambda implements Function1 {
    public final VaultFragment host;

    public MediaChangeHandler(VaultFragment vaultFragment) {
        super(1);
        this.host = vaultFragment;
    }

    @Override
    public final Object invoke(Object item) {
        Intrinsics.checkNotNullParameter(item, "it");
        Directory directory = (Directory) item;
        String path = directory.path;
        if (directory.subfoldersCount == 1 || !FolderUtilsKt.getPrefs(this.host.requireContext()).getGroupDirectSubfolders()) {
            if (!Intrinsics.areEqual(path, FolderUtilsKt.getPrefs(this.host.requireContext()).getTempFolderPath())) {
                this.host.openFolder(path);
            }
        } else {
            this.host.searchQuery = path;
            this.host.searchPaths.add(path);
            this.host.updateSearchWithPaths(this.host.displayedFolders, "");
        }
        return Unit.INSTANCE;
    }

}
