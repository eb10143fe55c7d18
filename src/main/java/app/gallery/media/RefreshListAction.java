package app.gallery.media;

public final class RefreshListAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final AlbumPresenter host;

    /**
     * Calls reload on the host, the same body as ReloadAction.
     */
    @Override // mi.a_2
    public final ai.r_2 invoke() {
        this.host.reload();
        return ai.r_2.a;
    }

    public RefreshListAction(AlbumPresenter albumPresenter) {
        super(0);
        this.host = albumPresenter;
    }
}
