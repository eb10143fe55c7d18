/*
 * Zero-argument callback that calls reload on its AlbumPresenter. Its body matches ReloadAction,
 * and it uses no state besides the presenter.
 */
package app.gallery.media;

public final class RefreshListAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlbumPresenter host;

    @Override
    public final kotlin.Unit invoke() {
        this.host.reload();
        return kotlin.Unit.INSTANCE;
    }

    public RefreshListAction(AlbumPresenter albumPresenter) {
        super(0);
        this.host = albumPresenter;
    }
}
