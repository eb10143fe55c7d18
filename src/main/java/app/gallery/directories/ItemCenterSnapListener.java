/*
 * When a touch on the thumbnail strip ends, it finds the bound thumbnail whose center lies closest
 * to the viewport center. It hands that position to a CenteredThumbnailClickRunnable 100 ms later.
 * The touch itself is never consumed.
 */
package app.gallery.directories;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.Map;

import app.gallery.media.ThumbnailAdapter;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class ItemCenterSnapListener implements View.OnTouchListener {
    public final ThumbnailAdapter adapter;
    public final int viewportWidth;
    public final int itemWidth;

    public ItemCenterSnapListener(int viewportWidth, int itemWidth, ThumbnailAdapter adapter) {
        this.viewportWidth = viewportWidth;
        this.adapter = adapter;
        this.itemWidth = itemWidth;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ThumbnailAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so downs and moves are ignored.
        if (event.getAction() == 1 || event.getAction() == 3) {
            int viewportWidth = this.viewportWidth;
            IntRef closestPosition = new IntRef();
            int itemWidth = this.itemWidth;
            int smallest = Integer.MAX_VALUE;
            // Stays -1 when viewMap is empty, and the runnable is still posted with that value.
            closestPosition.element = -1;
            int centerX = viewportWidth / 2;
            // Find the item whose center is nearest to the center of the viewport.
            for(Iterator iterator = adapter.viewMap.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                int position = ((Number)entry.getKey()).intValue();
                View itemView = (View)entry.getValue();
                int left = (int)itemView.getX();
                // A viewport 1080 wide gives a center of 540. An item 200 wide at x 400 has its
                // center at 500, a distance of 40. getX includes any translation.
                int distance = Math.abs(left + itemWidth / 2 - centerX);
                // This is a strict less-than, so on a tie the first entry met in map iteration
                // order wins.
                if (distance < smallest) {
                    closestPosition.element = position;
                    smallest = distance;
                }
            }
            // The IntRef is passed whole, so the runnable reads the chosen position. new Handler()
            // binds to the calling thread's Looper.
            new Handler().postDelayed(new androidx.lifecycle.CenteredThumbnailClickRunnable(adapter, 7, closestPosition), 100);
        }
        return false;
    }
}
