package app.gallery.media;

import app.actions.ActivityActions;

public final class ResetResultHandler extends ni.l_2 implements mi.l_2<Boolean, ai.r_2> {
    public final MediaAdapter owner;

    @Override // mi.l_2
    public final ai.r_2 invoke(Boolean bool) {
        // Only a true result runs ResetAction through ActivityActions; false does nothing.
        if (bool.booleanValue()) {
            MediaAdapter aVar = this.owner;
            ActivityActions.runAction(aVar.activity, new ResetAction(aVar));
        }
        return ai.r_2.a;
    }

    public ResetResultHandler(MediaAdapter aVar) {
        super(1);
        this.owner = aVar;
    }
}
