/*
 * Zero-argument callback that passes its path list to MediaFileHelper.rescanPaths with the
 * adapter's activity.
 */
package app.gallery.media;

import java.util.ArrayList;

import app.folders.MediaFileHelper;

public final class ScanPathsAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaAdapter owner;
    /**
     * Held by reference, so any change made to the list before invoke runs is seen by the rescan.
     */
    public final ArrayList<String> paths;

    @Override
    public final kotlin.Unit invoke() {
        MediaFileHelper.rescanPaths(this.owner.activity, this.paths);
        return kotlin.Unit.INSTANCE;
    }

    public ScanPathsAction(MediaAdapter adapter, ArrayList<String> paths) {
        super(0);
        this.owner = adapter;
        this.paths = paths;
    }
}
