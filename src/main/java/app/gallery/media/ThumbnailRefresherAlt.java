/*
 * A Runnable that later loads a thumbnail into a row view of MediaListPresenter. It loads only if
 * the medium's path is still in the presenter's boundPaths when it runs. The image path comes from
 * a shared Ref.ObjectRef.
 */
package app.gallery.media;

import android.view.View;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import kotlin.jvm.internal.Ref;
import sas.gallery.models.Medium;
import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;
import sas.gallery.views.MySquareImageView;

public final class ThumbnailRefresherAlt implements Runnable {
    public final MediaListPresenter presenter;
    public final Medium medium;
    public final Ref.ObjectRef path;
    public final View view;
    public final int roundedCorners;

    public ThumbnailRefresherAlt(final MediaListPresenter mediaListPresenter, final Medium medium, final Ref.ObjectRef path, final View view, final int roundedCorners) {
        this.presenter = mediaListPresenter;
        this.medium = medium;
        this.path = path;
        this.view = view;
        this.roundedCorners = roundedCorners;
    }

    @Override
    public final void run() {
        final MediaListPresenter mediaListPresenter = this.presenter;
        final Medium medium = this.medium;
        final Ref.ObjectRef ref = this.path;
        final View view = this.view;
        final int roundedCorners = this.roundedCorners;
        // A null capture throws here, before any view work.
        Intrinsics.checkNotNullParameter(mediaListPresenter, "this$0");
        Intrinsics.checkNotNullParameter(medium, "$medium");
        Intrinsics.checkNotNullParameter(ref, "$path");
        Intrinsics.checkNotNullParameter(view, "$this_apply");
        // If the path has left boundPaths by now, nothing is loaded and the runnable simply
        // returns.
        if (mediaListPresenter.boundPaths.contains(medium.path)) {
            final BaseActivity baseActivity = mediaListPresenter.activity;
            final int type = medium.type;
            // ref.element is read now, so a path set into the ref after this runnable was built is
            // the one used.
            final String thumbnailPath = (String) ref.element;
            final MySquareImageView myThumbnailImage = (MySquareImageView) view.findViewById(R.id.medium_thumbnail);
            Intrinsics.checkNotNullExpressionValue(myThumbnailImage, "medium_thumbnail");
            // useHeader, animateGifs, cropThumbnails and mediaPaths are read from the presenter at
            // run time, not at construction.
            FolderUtilsKt.loadThumbnail(baseActivity, type, thumbnailPath, myThumbnailImage, mediaListPresenter.useHeader, mediaListPresenter.animateGifs, mediaListPresenter.cropThumbnails, roundedCorners, medium.getThumbnailKey(), mediaListPresenter.mediaPaths);
        }
    }
}
