/*
 * Rescans the path of each captured Medium, in list order, on the presenter's activity. Then it
 * refreshes the presenter when config.shouldRefresh is set. ToggleFoldersVisibility builds this
 * action from the media it loaded for a folder.
 */
package app.gallery.media;

import java.util.ArrayList;
import java.util.Iterator;

import extensions.ActivityUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.Medium;

public final class ProcessFoldersAction extends Lambda implements Function0 {
    public final ArrayList<Medium> folders;
    public final AlbumPresenter activity;

    public ProcessFoldersAction(ArrayList<Medium> folders, AlbumPresenter presenter) {
        super(0);
        this.folders = folders;
        this.activity = presenter;
    }

    @Override
    public final Object invoke() {
        final Iterator<Medium> iterator = this.folders.iterator();
        while (iterator.hasNext()) {
            final Medium medium = iterator.next();
            ActivityUtilsKt.rescanPath(this.activity.activity, medium.path, false, null);
        }
        final AlbumPresenter presenter = this.activity;
        // An empty list skips the rescans but still reaches this check.
        if (presenter.config.shouldRefresh) {
            AlbumPresenter.refresh(presenter);
        }
        return Unit.INSTANCE;
    }
}
