/*
 * Invoking it runs the static MediaListPresenter.deleteSelected on the captured presenter and
 * returns Unit. Nothing else happens here.
 */
package app.gallery.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final MediaListPresenter activity;

    public RefreshAction(MediaListPresenter mediaListPresenter) {
        super(0);
        this.activity = mediaListPresenter;
    }

    @Override
    public final Object invoke() {
        MediaListPresenter.deleteSelected(this.activity);
        return Unit.INSTANCE;
    }
}
