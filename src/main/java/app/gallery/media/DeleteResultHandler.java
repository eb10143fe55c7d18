package app.gallery.media;

public final class DeleteResultHandler extends ni.l_2 implements mi.l_2<Boolean, ai.r_2> {
    public final MediaAdapter owner;

    @Override // mi.l_2
    public final ai.r_2 invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        MediaAdapter aVar = this.owner;
        // On confirmation the deleting flag is set in prefs before openItem runs; a refusal only
        // ends action mode.
        if (booleanValue) {
            aVar.showProgress("Deleting...");
            aVar.prefs.setDeleting(true);
            MediaAdapter.openItem(aVar);
        } else {
            aVar.finishActionMode();
        }
        return ai.r_2.a;
    }

    public DeleteResultHandler(MediaAdapter aVar) {
        super(1);
        this.owner = aVar;
    }
}
