/*
 * Boolean callback for a delete confirmation on a MediaAdapter. True shows a progress message,
 * marks prefs as deleting and calls MediaAdapter.openItem; false ends the action mode.
 */
package app.gallery.media;

public final class DeleteResultHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final MediaAdapter owner;

    @Override
    public final kotlin.Unit invoke(Boolean bool) {
        boolean confirmed = bool.booleanValue();
        MediaAdapter adapter = this.owner;
        if (confirmed) {
            adapter.showProgress("Deleting...");
            // The deleting flag is set before openItem runs, so it is already true during that
            // call.
            adapter.prefs.setDeleting(true);
            MediaAdapter.openItem(adapter);
        } else {
            adapter.finishActionMode();
        }
        return kotlin.Unit.INSTANCE;
    }

    public DeleteResultHandler(MediaAdapter adapter) {
        super(1);
        this.owner = adapter;
    }
}
