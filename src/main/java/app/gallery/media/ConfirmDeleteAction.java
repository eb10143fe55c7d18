/*
 * Boolean callback that, on true, hands a DisableSelection for the owning MediaListPresenter to
 * ActivityActions.runAction with the presenter's activity.
 */
package app.gallery.media;

import app.actions.ActivityActions;

public final class ConfirmDeleteAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final MediaListPresenter owner;

    @Override
    public final kotlin.Unit invoke(Boolean bool) {
        // A false result returns Unit without touching the presenter, and a null Boolean throws
        // while unboxing.
        if (bool.booleanValue()) {
            MediaListPresenter mediaListPresenter = this.owner;
            ActivityActions.runAction(mediaListPresenter.activity, new DisableSelection(mediaListPresenter));
        }
        return kotlin.Unit.INSTANCE;
    }

    public ConfirmDeleteAction(MediaListPresenter mediaListPresenter) {
        super(1);
        this.owner = mediaListPresenter;
    }
}
