package app.gallery.media;

import app.actions.ActivityActions;

/**
 * Runs DisableSelection through ActivityActions only when the callback receives true; a false
 * result is ignored.
 */
public final class ConfirmDeleteAction extends ni.l_2 implements mi.l_2<Boolean, ai.r_2> {
    public final MediaListPresenter owner;

    @Override // mi.l_2
    public final ai.r_2 invoke(Boolean bool) {
        if (bool.booleanValue()) {
            MediaListPresenter mediaListPresenter = this.owner;
            ActivityActions.runAction(mediaListPresenter.activity, new DisableSelection(mediaListPresenter));
        }
        return ai.r_2.a;
    }

    public ConfirmDeleteAction(MediaListPresenter mediaListPresenter) {
        super(1);
        this.owner = mediaListPresenter;
    }
}
