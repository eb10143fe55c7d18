package app.gallery.directories;

import kotlin.Unit;
import app.folders.FolderUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.Directory;

/**
 * Vault-screen handler for a chosen directory.
 */
public final class SearchResultHandler extends Lambda implements Function1 {
    public final VaultFragment host;

    public SearchResultHandler(VaultFragment vaultFragment) {
        super(1);
        this.host = vaultFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        Directory directory = (Directory) obj;
        String component1 = directory.path;
        // Opens kind 1 entries, or any entry when grouping is off, skipping the ignored folder
        // path; grouped entries filter the search instead.
        if (directory.subfoldersCount == 1 || !FolderUtilsKt.getPrefs(this.host.U()).getGroupDirectSubfolders()) {
            if (!Intrinsics.areEqual(component1, FolderUtilsKt.getPrefs(this.host.U()).getTempFolderPath())) {
                this.host.openFolder(component1);
            }
        } else {
            // Query and path must be in place before the search is rerun.
            this.host.searchQuery = component1;
            this.host.searchPaths.add(component1);
            VaultFragment.updateSearch$default(this.host, this.host.displayedFolders, "", 4);
        }
        return Unit.INSTANCE;
    }
}
