/*
 * Wraps a fixed folder list and an adapter so that MediaAdapter.applyToFolders can run later as a
 * no-argument callback that returns Unit.
 */
package app.gallery.media;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyListAction extends Lambda implements Function0 {
    public final MediaAdapter activity;
    public final ArrayList<String> folders;

    public ApplyListAction(ArrayList folders, MediaAdapter adapter) {
        super(0);
        this.activity = adapter;
        this.folders = folders;
    }

    @Override
    public final Object invoke() {
        // The list object captured at construction is passed, so changes made to that same object
        // before invoke are seen.
        MediaAdapter.applyToFolders(this.folders, this.activity);
        return Unit.INSTANCE;
    }
}
