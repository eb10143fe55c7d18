/*
 * Zero-argument callback whose only step is AlbumPresenter.reload, run each time the callback
 * fires, with no condition.
 */
package app.gallery.media;

public final class ReloadAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlbumPresenter host;

    @Override
    public final kotlin.Unit invoke() {
        this.host.reload();
        return kotlin.Unit.INSTANCE;
    }

    public ReloadAction(AlbumPresenter albumPresenter) {
        super(0);
        this.host = albumPresenter;
    }
}
