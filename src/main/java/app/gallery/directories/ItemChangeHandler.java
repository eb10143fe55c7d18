/*
 * Click handler for a VaultFragment directory. A folder with one subfolder, or any folder when
 * grouping of direct subfolders is off, is opened unless it is the temp folder. Otherwise its path
 * becomes the search query and is pushed onto searchPaths, and the displayed folders are filtered
 * again through updateSearch with empty text.
 */
package app.gallery.directories;

import kotlin.Unit;
import app.folders.FolderUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.Directory;

public final class ItemChangeHandler extends Lambda implements Function1 {
    public final VaultFragment host;

    public ItemChangeHandler(VaultFragment vaultFragment) {
        super(1);
        this.host = vaultFragment;
    }

    @Override
    public final Object invoke(Object item) {
        Intrinsics.checkNotNullParameter(item, "it");
        Directory directory = (Directory) item;
        String path = directory.path;
        // A count of exactly 1 bypasses grouping even when grouping is on.
        if (directory.subfoldersCount == 1 || !FolderUtilsKt.getPrefs(this.host.requireContext()).getGroupDirectSubfolders()) {
            if (!Intrinsics.areEqual(path, FolderUtilsKt.getPrefs(this.host.requireContext()).getTempFolderPath())) {
                this.host.openFolder(path);
            }
        } else {
            this.host.searchQuery = path;
            this.host.searchPaths.add(path);
            this.host.updateSearch(this.host.displayedFolders, "");
        }
        return Unit.INSTANCE;
    }

}
