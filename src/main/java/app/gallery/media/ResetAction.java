/*
 * Zero-argument callback that calls copyOrMove(false) on its MediaAdapter; ResetResultHandler
 * passes it to ActivityActions.runAction after a true result.
 */
package app.gallery.media;

public final class ResetAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaAdapter owner;

    @Override
    public final kotlin.Unit invoke() {
        this.owner.copyOrMove(false);
        return kotlin.Unit.INSTANCE;
    }

    public ResetAction(MediaAdapter adapter) {
        super(0);
        this.owner = adapter;
    }
}
