/*
 * Boolean callback that, on true, passes a ResetAction for the same MediaAdapter to
 * ActivityActions.runAction with the adapter's activity, which leads to copyOrMove(false). On
 * false it does nothing.
 */
package app.gallery.media;

import app.actions.ActivityActions;

public final class ResetResultHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final MediaAdapter owner;

    @Override
    public final kotlin.Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            MediaAdapter adapter = this.owner;
            ActivityActions.runAction(adapter.activity, new ResetAction(adapter));
        }
        return kotlin.Unit.INSTANCE;
    }

    public ResetResultHandler(MediaAdapter adapter) {
        super(1);
        this.owner = adapter;
    }
}
