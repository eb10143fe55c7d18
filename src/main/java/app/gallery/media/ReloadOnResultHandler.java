package app.gallery.media;

public final class ReloadOnResultHandler extends ni.l_2 implements mi.l_2<Boolean, ai.r_2> {
    public final AlbumPresenter host;

    @Override // mi.l_2
    public final ai.r_2 invoke(Boolean bool) {
        // Reloads on both true and false; the result value is not used.
        bool.booleanValue();
        this.host.reload();
        return ai.r_2.a;
    }

    public ReloadOnResultHandler(AlbumPresenter albumPresenter) {
        super(1);
        this.host = albumPresenter;
    }
}
