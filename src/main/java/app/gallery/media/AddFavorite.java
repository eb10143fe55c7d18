package app.gallery.media;

import app.folders.FolderUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddFavorite extends Lambda implements Function0 {
    public final AlbumPresenter activity;
    public final String path;

    public AddFavorite(AlbumPresenter mediaAdapter, String path) {
        super(0);
        this.activity = mediaAdapter;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        // The folder is shown again, so its row leaves the hidden folders (getHiddenDao).
        FolderUtilsKt.getHiddenDao(this.activity.activity).deleteByPath(this.path);
        return Unit.INSTANCE;
    }
}
