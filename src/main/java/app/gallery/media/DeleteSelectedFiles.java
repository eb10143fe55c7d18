/*
 * Holds a presenter and a list of folder paths. When invoked, it passes the presenter's activity
 * and that list to ActivityUtilsKt.deleteFolders and returns Unit.
 */
package app.gallery.media;

import java.util.ArrayList;

import extensions.ActivityUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteSelectedFiles extends Lambda implements Function0 {
    public final MediaListPresenter activity;
    public final ArrayList<String> folders;

    public DeleteSelectedFiles(MediaListPresenter activity, ArrayList<String> folders) {
        super(0);
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    public final Object invoke() {
        // The list is the object captured at construction.
        ActivityUtilsKt.deleteFolders(this.activity.activity, this.folders);
        return Unit.INSTANCE;
    }
}
