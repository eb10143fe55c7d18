package app.gallery.media;

public final class ReloadAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final AlbumPresenter host;

    /**
     * Only calls reload on the host album presenter.
     */
    @Override // mi.a_2
    public final ai.r_2 invoke() {
        this.host.reload();
        return ai.r_2.a;
    }

    public ReloadAction(AlbumPresenter albumPresenter) {
        super(0);
        this.host = albumPresenter;
    }
}
