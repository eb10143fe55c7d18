package app.gallery.media;

public final class ResetAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final MediaAdapter owner;

    @Override // mi.a_2
    public final ai.r_2 invoke() {
        // Calls copyOrMove with false on the owning adapter.
        this.owner.copyOrMove(false);
        return ai.r_2.a;
    }

    public ResetAction(MediaAdapter aVar) {
        super(0);
        this.owner = aVar;
    }
}
