/*
 * Takes the Boolean result of removing a set of favourite entries. On failure it shows a short
 * toast. On success it removes the matching media from the static FavouriteActivity.favoriteMedia
 * list, queues background work, and asks the media adapter to refresh. When the list ends up
 * empty, it may also queue removal of the folder and updates the grid and the empty-state text. It
 * touches views directly, so it must be invoked on the UI thread.
 */
package app.gallery.callbacks;

import utils.ViewHelper;
import app.folders.FolderUtilsKt;
import app.gallery.tasks.DeferredRunnable;
import app.helpers.TaskRunner;
import sas.gallery.models.FileDirItem;
import app.tabs.ActivityHolder;
import com.advancehelper.views.MyRecyclerView;
import com.advancehelper.views.MyTextView;
import com.google.android.gms.internal.ads.PathUtils;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.R;
import sas.gallery.activity.FavouriteActivity;

/**
 * Handles the result of removing favourite media: updates the list and the empty-state views.
 */
public final class FavouriteLoadCallback extends Lambda implements Function1 {
    public final FavouriteActivity activity;
    public final ArrayList<FileDirItem> items;

    public FavouriteLoadCallback(ArrayList<FileDirItem> items, FavouriteActivity activity) {
        super(1);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Object invoke(Object it) {
        // Unboxing throws NullPointerException if the callback gets null instead of a Boolean.
        boolean success = (Boolean) it;
        FavouriteActivity activity = this.activity;
        if (!success) {
            com.google.gson.internal.ContextUtils.toast(activity, R.string.unknown_error_occurred, android.widget.Toast.LENGTH_SHORT);
        } else {
            ArrayList<FileDirItem> items;
            // PathCollector matches each Medium whose path is among the given items' paths.
            // Entries of any other type pass through this step untouched.
            CollectionsKt.removeAll(FavouriteActivity.favoriteMedia, new PathCollector(items = this.items));
            // Date headers left without media go too, so a list of only headers counts as empty.
            if (FavouriteActivity.favoriteMedia.stream().noneMatch(sas.gallery.models.Medium.class::isInstance)) {
                FavouriteActivity.favoriteMedia.clear();
            }
            // The background task gets the same items list, not a copy, so the caller must leave
            // that list alone while the task iterates it.
            TaskRunner.runInBackground(new FavouritePathsProcessor(items, activity));

            ActivityHolder mediaAdapter = activity.getMediaAdapter();
            if (mediaAdapter != null) {
                // The refresh is posted through the adapter's own activity. When there is no
                // adapter, the refresh step is skipped.
                mediaAdapter.activity.runOnUiThread(new DeferredRunnable(mediaAdapter, 4));
            }

            if (FavouriteActivity.favoriteMedia.isEmpty()) {
                // Folder removal is queued only when the delete-empty-folders preference is on,
                // isKeptWhenEmpty rejects the path, and the FileDirItem, built here with true as
                // its third argument, reports a directory.
                if (FolderUtilsKt.getPrefs(activity).getDeleteEmptyFolders()) {
                    String folderPath = activity.folderKey;
                    String folderName = PathUtils.getFilenameFromPath(folderPath);
                    FileDirItem fileDirItem = new FileDirItem(folderPath, folderName, true);
                    if (!com.google.gson.internal.PathAndDrawableUtils.isKeptWhenEmpty(fileDirItem.path) && fileDirItem.isDirectory) {
                        TaskRunner.runInBackground(new FavouriteCheckCallback(fileDirItem, activity));
                    }
                }
                // FavouriteCallback is queued whenever the list is empty, whether or not folder
                // removal was queued.
                TaskRunner.runInBackground(new FavouriteCallback(activity));

                MyTextView textView = (MyTextView) activity.findCachedViewById(R.id.media_empty_text_placeholder);
                Intrinsics.checkNotNullExpressionValue(textView, "media_empty_text_placeholder");
                ViewHelper.setVisibleIf(textView, FavouriteActivity.favoriteMedia.isEmpty());
                MyTextView textView2 = (MyTextView) activity.findCachedViewById(R.id.media_empty_text_placeholder);
                Intrinsics.checkNotNullExpressionValue(textView2, "media_empty_text_placeholder");
                // The visibility is read back from the view rather than assumed, so the text
                // change follows whatever setVisibleIf actually did.
                boolean isVisible = textView2.getVisibility() == View.VISIBLE;

                if (isVisible) {
                    ((MyTextView) activity.findCachedViewById(R.id.media_empty_text_placeholder)).setText(activity.getString(R.string.no_media_with_filters));
                }
                MyRecyclerView myRecyclerView = (MyRecyclerView) activity.findCachedViewById(R.id.media_grid);
                Intrinsics.checkNotNullExpressionValue(myRecyclerView, "media_grid");
                MyTextView textView3 = (MyTextView) activity.findCachedViewById(R.id.media_empty_text_placeholder);
                Intrinsics.checkNotNullExpressionValue(textView3, "media_empty_text_placeholder");
                // The grid's visibility is set from whether the placeholder is gone, which keeps
                // the two views in step.
                ViewHelper.setVisibleIf(myRecyclerView, ViewHelper.isGone(textView3));
            }
        }
        return Unit.INSTANCE;
    }
}
