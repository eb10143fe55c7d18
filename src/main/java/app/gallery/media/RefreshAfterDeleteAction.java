package app.gallery.media;

/**
 * No-argument action that only calls MediaAdapter.openItem on its owner.
 */
public final class RefreshAfterDeleteAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final MediaAdapter owner;

    @Override // mi.a_2
    public final ai.r_2 invoke() {
        MediaAdapter.openItem(this.owner);
        return ai.r_2.a;
    }

    public RefreshAfterDeleteAction(MediaAdapter aVar) {
        super(0);
        this.owner = aVar;
    }
}
