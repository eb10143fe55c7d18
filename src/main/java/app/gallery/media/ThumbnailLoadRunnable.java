/*
 * Runnable that loads one grid cell's thumbnail, but only if the medium's path is still in the
 * adapter's boundPaths set when it runs. It reads the thumbnail path from a shared reference cell
 * and finds the medium_thumbnail view inside the captured cell view. It passes loadThumbnail the
 * adapter's hidden-file, GIF-animation and crop settings, the corner style, the medium's thumbnail
 * key and the adapter's cachedPaths.
 */
package app.gallery.media;

import android.view.View;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import sas.gallery.models.Medium;
import sas.gallery.R;
import sas.gallery.views.MySquareImageView;

/**
 * Deferred thumbnail load for one grid cell, carrying the view and corner style captured when it was
 * scheduled.
 */
public final class ThumbnailLoadRunnable implements Runnable {
    public final MediaAdapter owner;
    public final Medium medium;
    /**
     * Reference cell read when run executes, so a path set after scheduling is the one that gets
     * loaded.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> path;
    public final View view;
    public final int roundedCorners;

    public ThumbnailLoadRunnable(MediaAdapter adapter, Medium medium, kotlin.jvm.internal.Ref.ObjectRef<String> path, View view, int roundedCorners) {
        this.owner = adapter;
        this.medium = medium;
        this.path = path;
        this.view = view;
        this.roundedCorners = roundedCorners;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int roundedCorners = this.roundedCorners;
        MediaAdapter mediaAdapter = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
        Medium medium = this.medium;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(medium, "$medium");
        kotlin.jvm.internal.Ref.ObjectRef<String> path = this.path;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$path");
        View view = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_apply");
        // When the medium's path is missing from boundPaths, run returns without loading anything.
        if (mediaAdapter.boundPaths.contains(medium.path)) {
            BaseActivity baseActivity = mediaAdapter.activity;
            int type = medium.type;
            // The cast is unchecked, and element is read at this moment.
            String thumbnailPath = (String) path.element;
            MySquareImageView mySquareImageView = (MySquareImageView) view.findViewById(R.id.medium_thumbnail);
            // Throws if the cell view has no medium_thumbnail child.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mySquareImageView, "medium_thumbnail");
            // The adapter's settings are read when run executes, not when the runnable was
            // scheduled.
            FolderUtilsKt.loadThumbnail(baseActivity, type, thumbnailPath, mySquareImageView, mediaAdapter.showHiddenFiles, mediaAdapter.animateGifs, mediaAdapter.cropThumbnails, roundedCorners, medium.getThumbnailKey(), mediaAdapter.cachedPaths);
        }
    }
}
