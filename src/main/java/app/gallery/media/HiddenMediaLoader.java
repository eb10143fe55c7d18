package app.gallery.media;

import java.util.ArrayList;
import java.util.Set;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import sas.gallery.models.Directory;
import sas.gallery.models.HiddenDirectory;

public final class HiddenMediaLoader extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlbumPresenter host;
    public final String config;
    public final Set<String> visibleFolders;

    @Override // mi.a_2
    public final kotlin.Unit invoke() {
        AlbumPresenter albumPresenter = this.host;
        // Walks dirs as it stands when invoked, giving each directory a fresh name from
        // getDisplayName.
        for (Directory directory : albumPresenter.dirs) {
            String path = directory.path;
            ArrayList<String> arrayList = new ArrayList<>();
            BaseActivity baseActivity = albumPresenter.activity;
            String config = this.config;
            directory.name = FolderUtilsKt.getDisplayName(baseActivity, path, config, this.visibleFolders, arrayList);
            // Directories for which vi.n_2.Q returns true against the passed string are written to
            // the hidden table.
            if (kotlin.text.StringsKt.contains(directory.name, config, false)) {
                FolderUtilsKt.getHiddenDirectoryDao(baseActivity).insert(new HiddenDirectory(directory.path, directory.tmb, directory.name, directory.mediaCnt, directory.modified, directory.taken, directory.size, directory.location, directory.types, directory.sortValue));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public HiddenMediaLoader(AlbumPresenter albumPresenter, String str, Set<String> set) {
        super(0);
        this.host = albumPresenter;
        this.config = str;
        this.visibleFolders = set;
    }
}
