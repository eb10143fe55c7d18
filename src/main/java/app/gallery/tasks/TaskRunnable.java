/*
 * Bundles further deferred actions behind one Runnable: run switches on kind and casts target to
 * the expected type. The actions include removing an invalidation observer and resyncing triggers,
 * invoking a callback, clearing an emptied scroll bubble, reloading places or albums, and closing
 * the media adapter. Any kind other than 0 to 5 re-lays out player controls between a basic row
 * and an overflow row to fit the available width. DeferredRunnable posts this class with kind 2 as
 * the end action of its bubble fade.
 */
package app.gallery.tasks;

import android.animation.ValueAnimator;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.gallery.media.AlbumPresenter;
import app.gallery.media.MediaAdapter;

import com.advancehelper.views.FastScroller;

import fragments.CreateFolderFragment;
import interfaces.RefreshListener;
import models.MediaEntryItem;
import playback.Controls;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sas.gallery.activity.PlaceActivity;

// Runs one of several posted actions on target; kind selects which.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; a value outside 0 to 5 runs the control re-layout.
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
        MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) target;
        Intrinsics.checkNotNullParameter(client, "this$0");
        Tracker tracker = client.tracker;
        Tracker.Observer observer = client.observer;
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observer");
            throw null;
        }
        tracker.getClass();
        Tracker.Entry entry;
        // Only the map removal is synchronized, on the map itself; the flusher and trigger work
        // run outside that lock.
        synchronized (tracker.observerMap) {
            entry = tracker.observerMap.remove(observer);
        }
        if (entry != null) {
            Tracker.Resolver flusher = tracker.flusher;
            int[] tableIds = entry.tableIds;
            // Triggers are resynced only when the flusher reports that removing a copy of these
            // table ids changed what is observed, and only while the database is open.
            if (flusher.onRemoved(Arrays.copyOf(tableIds, tableIds.length))) {
                Database database = tracker.database;
                if (database.isOpen()) {
                    tracker.syncTriggers(database.getOpenHelper().getWritableDatabase());
                }
            }
        } return;
            case 1:
        // A null callback is skipped; otherwise it is invoked with true.
        if (((Function1) target) != null) {
            ((Function1) target).invoke(Boolean.TRUE);
        } return;
            case 2:
        FastScroller fastScroller = (FastScroller) target;
        int scrollState = FastScroller.state;
        Intrinsics.checkNotNullParameter(fastScroller, "this$0");
        View bubbleView = fastScroller.bubble;
        Float alpha = bubbleView != null ? Float.valueOf(bubbleView.getAlpha()) : null;
        // Runs after the bubble fade. The text is cleared only when the alpha is exactly 0, so a
        // bubble that became visible again keeps its text.
        if (alpha == null || alpha.floatValue() != 0.0f) {
            return;
        }
        TextView bubble = fastScroller.bubble;
        if (bubble != null) {
            bubble.setText("");
        } return;
            case 3:
        PlaceActivity placeActivity = (PlaceActivity) target;
        boolean placeActive = PlaceActivity.isActive;
        Intrinsics.checkNotNullParameter(placeActivity, "this$0");
        ArrayList<MediaEntryItem> items = placeActivity.items;
        Intrinsics.checkNotNull(items);
        // The old list is emptied and replaced with a new one before a fresh load task starts; the
        // thread pool executor lets it run in parallel with other tasks.
        items.clear();
        placeActivity.items = new ArrayList<>();
        placeActivity.loadTask = placeActivity.new LoadPlacesTask();
        placeActivity.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]); return;
            case 4:
        MediaAdapter mediaAdapter = (MediaAdapter) target;
        Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
        // The adapter is marked closed before the listener refreshes, and close is called last.
        mediaAdapter.isClosed = true;
        RefreshListener refreshListener = mediaAdapter.refreshListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        mediaAdapter.close(); return;
            case 5:
        CreateFolderFragment createFolderFragment = (CreateFolderFragment) target;
        boolean folderActive = CreateFolderFragment.isActive;
        Intrinsics.checkNotNullParameter(createFolderFragment, "this$0");
        // Reload happens only when a presenter exists; otherwise the branch does nothing.
        if (createFolderFragment.getPresenter() != null) {
            AlbumPresenter presenter = createFolderFragment.getPresenter();
            Intrinsics.checkNotNull(presenter);
            presenter.reload(); return;
        } return;
            default:
        // Moves controls between the basic and the overflow row to fit the width.
        Controls controls = (Controls) target;
        ViewGroup basicControls = controls.basicControls;
        if (basicControls != null) {
            ViewGroup extraControls = controls.extraControls;
            if (extraControls != null) {
                View controlView = controls.playerControlView;
                // Width left for controls inside the player control view's horizontal padding.
                int availableWidth = (controlView.getWidth() - controlView.getPaddingLeft()) - controlView.getPaddingRight();
                // First, every overflow child except the last is moved back to the front of the
                // basic row. Taking them from the end keeps their order: from a, b, c, X, the
                // moves put c, then b, then a at index 0, giving a, b, c.
                while (extraControls.getChildCount() > 1) {
                    int index = extraControls.getChildCount() - 2;
                    View child = extraControls.getChildAt(index);
                    extraControls.removeViewAt(index);
                    basicControls.addView(child, 0);
                }
                View overflowShowButton = controls.overflowShowButton;
                if (overflowShowButton != null) {
                    overflowShowButton.setVisibility(View.GONE);
                }
                // Sums the time view and every basic child except the last one, which is left out
                // of the count.
                int totalWidth = Controls.getWidthWithMargins(controls.timeView);
                int basicCount = basicControls.getChildCount() - 1;
                for (int i = 0; i < basicCount; i++) {
                    totalWidth += Controls.getWidthWithMargins(basicControls.getChildAt(i));
                }
                // When the controls are too wide, the overflow button is shown and its width
                // counted, then controls are taken from the start of the basic row until the total
                // fits. For example, with 300 available, a total of 380 and children of 50 and 40,
                // removing 50 leaves 330 and removing 40 leaves 290, so both move.
                if (totalWidth > availableWidth) {
                    if (overflowShowButton != null) {
                        overflowShowButton.setVisibility(View.VISIBLE);
                        totalWidth += Controls.getWidthWithMargins(overflowShowButton);
                    }
                    ArrayList movedViews = new ArrayList();
                    int position = 0;
                    while (position < basicCount) {
                        View child = basicControls.getChildAt(position);
                        totalWidth -= Controls.getWidthWithMargins(child);
                        movedViews.add(child);
                        if (totalWidth <= availableWidth) {
                            break;
                        }
                        position++;
                    }
                    if (!movedViews.isEmpty()) {
                        // Moved views keep their order and are inserted just before the overflow
                        // row's last child.
                        basicControls.removeViews(0, movedViews.size());
                        int size = movedViews.size();
                        for (int i = 0; i < size; i++) {
                            int insertIndex = extraControls.getChildCount() - 1;
                            extraControls.addView((View) movedViews.get(i), insertIndex);
                        }
                    } return;
                }
                // When everything fits and the overflow scroll view is visible, the show animation
                // is cancelled and the hide animation started, unless hiding has already begun.
                View scrollView = controls.extraControlsScrollView;
                if (scrollView != null && scrollView.getVisibility() == View.VISIBLE) {
                    ValueAnimator hideAnimator = controls.overflowHideAnimator;
                    if (!hideAnimator.isStarted()) {
                        controls.overflowShowAnimator.cancel();
                        hideAnimator.start();
                    }
                } return;
            } return;
        } return;
}
    }

    /**
     * Stores both values without validation; a type mismatch only shows up when run casts target.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
