/*
 * Boolean callback that reloads the AlbumPresenter whatever the result.
 */
package app.gallery.media;

public final class ReloadOnResultHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final AlbumPresenter host;

    @Override
    public final kotlin.Unit invoke(Boolean bool) {
        // The value is unboxed but unused, so a null Boolean throws before reload runs.
        bool.booleanValue();
        this.host.reload();
        return kotlin.Unit.INSTANCE;
    }

    public ReloadOnResultHandler(AlbumPresenter albumPresenter) {
        super(1);
        this.host = albumPresenter;
    }
}
