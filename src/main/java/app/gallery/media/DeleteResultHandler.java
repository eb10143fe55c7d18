package app.gallery.media;

public final class DeleteResultHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final MediaAdapter owner;

    @Override // mi.l_2
    public final kotlin.Unit invoke(Boolean bool) {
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
        return kotlin.Unit.INSTANCE;
    }

    public DeleteResultHandler(MediaAdapter aVar) {
        super(1);
        this.owner = aVar;
    }
}
