/*
 * Background step for an AlbumPresenter that recomputes each directory's display name with
 * getDisplayName. Every directory whose new name contains the hidden label is copied into the
 * hidden-directory table. HiddenFilterAction starts it with the localized hidden label and the
 * included-folder set.
 */
package app.gallery.media;

import java.util.ArrayList;
import java.util.Set;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import sas.gallery.models.Directory;
import sas.gallery.models.HiddenDirectory;

public final class HiddenMediaLoader extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlbumPresenter host;
    public final String hiddenLabel;
    public final Set<String> visibleFolders;

    @Override
    public final kotlin.Unit invoke() {
        AlbumPresenter albumPresenter = this.host;
        for (Directory directory : albumPresenter.dirs) {
            String path = directory.path;
            // A fresh, empty list is passed for each directory, so nothing gathered for one
            // directory carries over to the next.
            ArrayList<String> noMediaFolders = new ArrayList<>();
            BaseActivity baseActivity = albumPresenter.activity;
            String hiddenLabel = this.hiddenLabel;
            // The name is written back into the Directory object inside dirs, so the in-memory
            // entry changes, not only the stored row.
            directory.name = FolderUtilsKt.getDisplayName(baseActivity, path, hiddenLabel, this.visibleFolders, noMediaFolders);
            // Directories whose names contain the hidden label are written to
            // the hidden table.
            if (kotlin.text.StringsKt.contains(directory.name, hiddenLabel, false)) {
                // Matching is case-sensitive because ignoreCase is false. The row copies path,
                // thumbnail, name, count, dates, size, location, types and sort value from the
                // directory as it stands after renaming.
                FolderUtilsKt.getHiddenDirectoryDao(baseActivity).insert(new HiddenDirectory(directory.path, directory.tmb, directory.name, directory.mediaCnt, directory.modified, directory.taken, directory.size, directory.location, directory.types, directory.sortValue));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public HiddenMediaLoader(AlbumPresenter albumPresenter, String hiddenLabel, Set<String> visibleFolders) {
        super(0);
        this.host = albumPresenter;
        this.hiddenLabel = hiddenLabel;
        this.visibleFolders = visibleFolders;
    }
}
