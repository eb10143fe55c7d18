/*
 * Handles a tapped directory in VaultFragment's search results. A single-subfolder entry, or any
 * entry when grouping is off, opens directly unless it is the temp folder. A grouped entry instead
 * becomes the new searchQuery and is added to searchPaths, and updateSearch runs on
 * displayedFolders with empty text.
 */
package app.gallery.directories;

import kotlin.Unit;
import app.folders.FolderUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.Directory;

public final class SearchResultHandler extends Lambda implements Function1 {
    public final VaultFragment host;

    public SearchResultHandler(VaultFragment vaultFragment) {
        super(1);
        this.host = vaultFragment;
    }

    @Override
    public final Object invoke(Object item) {
        Intrinsics.checkNotNullParameter(item, "it");
        Directory directory = (Directory) item;
        String path = directory.path;
        if (directory.subfoldersCount == 1 || !FolderUtilsKt.getPrefs(this.host.requireContext()).getGroupDirectSubfolders()) {
            // The temp folder path is skipped silently, with no feedback.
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
