package app.gallery.media;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import app.tabs.ActivityHolder;

public final class ScanRefreshAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final AlbumPresenter host;
    public final String path;

    @Override // mi.a_2
    public final ai.r_2 invoke() {
        ActivityHolder albumPresenter = this.host;
        BaseActivity baseActivity = albumPresenter.activity;
        String str = this.path;
        // The same folder is rescanned twice, first with the flags used by MoveAction and then
        // with those used by CopyAction.
        FolderUtilsKt.rescanFolderMedia(baseActivity, str, false, true, false);
        FolderUtilsKt.rescanFolderMedia(albumPresenter.activity, str, true, false, false);
        return ai.r_2.a;
    }

    public ScanRefreshAction(AlbumPresenter albumPresenter, String str) {
        super(0);
        this.host = albumPresenter;
        this.path = str;
    }
}
