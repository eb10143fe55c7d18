/*
 * Zero-argument callback started by UpdateAdapterRunnable that rescans one folder twice with
 * rescanFolderMedia. The first scan uses flags false, true, false and the second uses true, false,
 * false, the same flag sets MoveAction and CopyAction use.
 */
package app.gallery.media;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import app.tabs.ActivityHolder;

public final class ScanRefreshAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlbumPresenter host;
    public final String path;

    @Override
    public final kotlin.Unit invoke() {
        ActivityHolder presenter = this.host;
        BaseActivity baseActivity = presenter.activity;
        String folder = this.path;
        FolderUtilsKt.rescanFolderMedia(baseActivity, folder, false, true, false);
        // The second scan starts only after the first call returns.
        FolderUtilsKt.rescanFolderMedia(presenter.activity, folder, true, false, false);
        return kotlin.Unit.INSTANCE;
    }

    public ScanRefreshAction(AlbumPresenter albumPresenter, String path) {
        super(0);
        this.host = albumPresenter;
        this.path = path;
    }
}
