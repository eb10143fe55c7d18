/*
 * Zero-argument callback that calls the static MediaAdapter.openItem on its adapter, the same step
 * DeleteResultHandler takes after a confirmed delete.
 */
package app.gallery.media;

public final class RefreshAfterDeleteAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaAdapter owner;

    @Override
    public final kotlin.Unit invoke() {
        MediaAdapter.openItem(this.owner);
        return kotlin.Unit.INSTANCE;
    }

    public RefreshAfterDeleteAction(MediaAdapter adapter) {
        super(0);
        this.owner = adapter;
    }
}
