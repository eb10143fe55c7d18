package app.gallery.media;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import app.tabs.ActivityHolder;

public final class ScanRefreshAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlbumPresenter host;
    public final String path;

    @Override // mi.a_2
    public final kotlin.Unit invoke() {
        ActivityHolder albumPresenter = this.host;
        BaseActivity baseActivity = albumPresenter.activity;
        String str = this.path;
        // The same folder is rescanned twice, first with the flags used by MoveAction and then
        // with those used by CopyAction.
        FolderUtilsKt.rescanFolderMedia(baseActivity, str, false, true, false);
        FolderUtilsKt.rescanFolderMedia(albumPresenter.activity, str, true, false, false);
        return kotlin.Unit.INSTANCE;
    }

    public ScanRefreshAction(AlbumPresenter albumPresenter, String str) {
        super(0);
        this.host = albumPresenter;
        this.path = str;
    }
}
