package app.gallery.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableSelection extends Lambda implements Function0 {
    public final MediaListPresenter activity;

    public DisableSelection(MediaListPresenter activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // With false the selection is moved, not copied, to a folder picked next.
        this.activity.setSelectionActive(false);
        return Unit.INSTANCE;
    }
}
