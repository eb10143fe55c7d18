package app.gallery.media;

import app.folders.FolderUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddFavorite extends Lambda implements Function0 {
    public final MediaAdapter activity;
    public final String path;

    public AddFavorite(MediaAdapter mediaAdapter, String path) {
        this.activity = mediaAdapter;
        this.path = path;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The path is stored through the DAO returned by getHiddenDao for the adapter's activity.
        FolderUtilsKt.getHiddenDao(this.activity.activity).insert(this.path);
        return Unit.INSTANCE;
    }
}
