package app.gallery.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableSelection extends Lambda implements Function0 {
    public final MediaListPresenter activity;

    public DisableSelection(MediaListPresenter activity) {
        this.activity = activity;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Only the selection-active flag is cleared; no items or files change.
        this.activity.setSelectionActive(false);
        return Unit.INSTANCE;
    }
}
