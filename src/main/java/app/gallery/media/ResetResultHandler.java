package app.gallery.media;

import app.actions.ActivityActions;

public final class ResetResultHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final MediaAdapter owner;

    @Override // mi.l_2
    public final kotlin.Unit invoke(Boolean bool) {
        // Only a true result runs ResetAction through ActivityActions; false does nothing.
        if (bool.booleanValue()) {
            MediaAdapter aVar = this.owner;
            ActivityActions.runAction(aVar.activity, new ResetAction(aVar));
        }
        return kotlin.Unit.INSTANCE;
    }

    public ResetResultHandler(MediaAdapter aVar) {
        super(1);
        this.owner = aVar;
    }
}
