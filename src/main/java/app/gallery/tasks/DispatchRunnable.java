/*
 * Packs another set of deferred actions into one Runnable: run switches on kind, casts target to
 * the type that branch expects and applies one step. The steps range from resetting tracker
 * scheduling state, invoking callbacks, fading the fast-scroll handle, committing a held value and
 * clearing Glide's memory, to configuring the zoomable full-resolution view of an image page. Each
 * branch reads only target and state reachable from it, so the constructor must receive a target
 * whose type matches kind. Any kind other than 0 to 7 runs the side-scroll fade.
 */
package app.gallery.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;

import com.advancehelper.views.FastScroller;
import com.davemorrissey.labs.subscaleview.fork.SubsamplingScaleImageView;

import app.folders.FolderUtilsKt;
import app.gallery.directories.ImagePageFragment;
import app.gallery.directories.ThumbnailDecoderFactory;
import app.gallery.directories.ImageRegionDecoderFactory;
import app.gallery.directories.ImagePageEventListener;
import app.helpers.AppConfig;
import sas.gallery.models.Medium;
import state.Holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;
import sas.gallery.views.MediaSideScroll;

// Runs one of several posted actions on target; kind selects which.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; a value outside 0 to 7 goes to the default branch.
     */
    public final int kind;
    /**
     * Object the action works on, cast to a different type in each branch.
     */
    public final Object target;



    @Override
    public final void run() {
        switch (kind) {
            case 0:
        Tracker tracker = (Tracker) target;
        // The scheduled flag and the flusher are reset together under the tracker's lock, so other
        // code holding the same lock never sees only one of the two changes.
        synchronized (tracker.lock) {
            tracker.scheduled = false;
            tracker.flusher.reset();
            Unit unit = Unit.INSTANCE;
        }  return;
            case 1:
        // A null callback is skipped; otherwise it is invoked with true.
        if (((Function1) target) != null) {
            ((Function1) target).invoke(Boolean.TRUE);
        } return;
            case 2:
        FastScroller fastScroller = (FastScroller) target;
        int scrollState = FastScroller.state;
        Intrinsics.checkNotNullParameter(fastScroller, "this$0");
        View handle = fastScroller.handle;
        // The handle must already be set; a null handle throws here rather than being skipped.
        Intrinsics.checkNotNull(handle);
        handle.animate().alpha(0.0f).start(); return;
            case 3:
        com.applovin.exoplayer2.a.AnalyticsCollector.b0((com.applovin.exoplayer2.a.AnalyticsCollector) target); return;
            case 4:
        Holder holder = (Holder) target;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // A pending value is committed once, with true as the second argument, and the pending
        // flag is then cleared whether or not a commit happened.
        if (holder.pending) {
            holder.commit(holder.value, true);
        }
        holder.pending = false; return;
            case 5:
        com.yandex.mobile.ads.banner.d.d((com.yandex.mobile.ads.banner.d) target); return;
            case 6:
        com.bumptech.glide.Glide glide = (com.bumptech.glide.Glide) target;
        Intrinsics.checkNotNullParameter(glide, "$glide");
        // Glide requires clearMemory to be called on the main thread, so this branch must be
        // posted there.
        glide.clearMemory(); return;
            case 7:
        // Sets up the zoomable subsampling view once the photo is visible.
        ImagePageFragment fragment = (ImagePageFragment) target;
        int viewState = ImagePageFragment.DEFAULT_ROTATION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing happens unless the page is visible and the allow_zooming_images preference,
        // which defaults to true, is on.
        if (fragment.mIsFragmentVisible) {
            Context context = fragment.getContext();
            if (context != null && FolderUtilsKt.getConfig(context).prefs.getBoolean("allow_zooming_images", true)) {
                Medium medium = fragment.medium;
                if (medium == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMedium");
                    throw null;
                }
                // Media of type 1 always proceed; any other type proceeds only when isZoomable
                // returns true.
                if (medium.type != 1) {
                    if (medium == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMedium");
                        throw null;
                    }
                    if (!medium.isZoomable()) {
                        return;
                    }
                }
                    // The flag is set before the view is configured, so a second run for the same
                    // fragment does nothing.
                    if (!fragment.mIsSubsamplingVisible) {
                        int orientation = fragment.orientation;
                        // Maps the EXIF orientation code to degrees: 3 gives 180, 6 gives 90, 8
                        // gives 270, and any other code gives 0.
                        int rotation = orientation != 3 ? orientation != 6 ? orientation != 8 ? 0 : 270 : 90 : 180;
                        fragment.mIsSubsamplingVisible = true;
                        AppConfig config = FolderUtilsKt.getConfig(fragment.requireContext());
                        boolean highQuality = config.prefs.getBoolean("show_highest_quality", false);
                        // Default minimum tile density. High quality sets it to -1; otherwise
                        // listed devices get 240, displays averaging over 400 dpi get 280 and
                        // those over 300 dpi get 220. For example, xdpi 420 and ydpi 410 average
                        // 415, which gives 280.
                        int minTileDpi = 160;
                        if (highQuality) {
                            minTileDpi = -1;
                        } else {
                            DisplayMetrics displayMetrics = fragment.getResources().getDisplayMetrics();
                            float averageDpi = (displayMetrics.xdpi + displayMetrics.ydpi) / 2;
                            // Brand and model are joined by one space and lowercased, then matched
                            // exactly against the fragment's custom DPI device list.
                            String lowerCase = (android.os.Build.BRAND + ' ' + android.os.Build.MODEL).toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            if (fragment.mCustomDpiDevices.contains(lowerCase)) {
                                minTileDpi = 240;
                            } else if (averageDpi > 400.0f) {
                                minTileDpi = 280;
                            } else if (averageDpi > 300.0f) {
                                minTileDpi = 220;
                            }
                        }
                        ThumbnailDecoderFactory decoderFactory = new ThumbnailDecoderFactory(rotation, fragment);
                        ImageRegionDecoderFactory regionDecoderFactory = new ImageRegionDecoderFactory(highQuality, fragment, minTileDpi);
                        // Adds the user rotation to the EXIF rotation and folds the sum into 0 to
                        // 359, since Java's % keeps the sign. For example, 270 plus -450 is -180,
                        // % 360 leaves -180, and adding 360 gives 180.
                        int orientationDegrees = (rotation + fragment.rotation) % 360;
                        if (orientationDegrees < 0) {
                            orientationDegrees += 360;
                        }
                        View rootView = fragment.mView;
                        if (rootView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                            throw null;
                        }
                        SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) rootView.findViewById(R.id.subsampling_view);
                        // High quality removes the tile size cap; otherwise tiles are limited to
                        // 4096 pixels.
                        subsamplingScaleImageView.setMaxTileSize(highQuality ? Integer.MAX_VALUE : 4096);
                        subsamplingScaleImageView.setMinimumTileDpi(minTileDpi);
                        subsamplingScaleImageView.setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        subsamplingScaleImageView.setBitmapDecoderFactory(decoderFactory);
                        subsamplingScaleImageView.setRegionDecoderFactory(regionDecoderFactory);
                        subsamplingScaleImageView.setMaxScale(10.0f);
                        subsamplingScaleImageView.setVisibility(View.VISIBLE);
                        SharedPreferences prefs = config.prefs;
                        subsamplingScaleImageView.setRotationEnabled(prefs.getBoolean("allow_rotating_with_gestures", true));
                        subsamplingScaleImageView.setOneToOneZoomEnabled(prefs.getBoolean("allow_one_to_one_zoom", false));
                        subsamplingScaleImageView.setOrientation(orientationDegrees);
                        // Decoders, orientation and gesture options are all applied before
                        // setImage starts loading the source.
                        subsamplingScaleImageView.setImage(fragment.getImageSource());
                        // The listener receives the view, the config, the fragment and the EXIF
                        // rotation, so it can handle image events with the same settings.
                        subsamplingScaleImageView.setOnImageEventListener(new ImagePageEventListener(subsamplingScaleImageView, config, fragment, rotation));
                    }
            }
        } return;
            default:
        // Default branch: fades the side-scroll info view to alpha 0, and throws if that view was
        // never set.
        int slideState = MediaSideScroll.state;
        MediaSideScroll mediaSideScroll = (MediaSideScroll) target;
        Intrinsics.checkNotNullParameter(mediaSideScroll, "this$0");
        View slideInfoView = mediaSideScroll.slideInfoView;
        if (slideInfoView != null) {
            slideInfoView.animate().alpha(0.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("slideInfoView");
            throw null;
        } return;
}
    }

    /**
     * Stores both values without validation; a type mismatch only shows up when run casts target.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
