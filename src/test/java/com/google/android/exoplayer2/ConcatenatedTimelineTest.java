/*
 * Checks that a ConcatenatedTimeline nested inside another one shifts each child's window and
 * period indices by the windows and periods of the children before it. Every leaf here is a
 * SinglePeriodTimeline with one window and one period. The outer timeline holds one leaf followed
 * by a pair of leaves, so it has three windows and three periods, and the pair starts at index 1.
 */
package com.google.android.exoplayer2;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcatenatedTimelineTest {

    /**
     * Builds a holder that answers its uid and timeline with the values given, which is all these
     * tests supply for a child.
     */
    private static MediaSourceInfoHolder child(Object uid, Timeline timeline) {
        return new MediaSourceInfoHolder() {
            @Override public Object getUid() { return uid; }
            @Override public Timeline getTimeline() { return timeline; }
        };
    }

    private static Timeline single() {
        return new SinglePeriodTimeline(1000, true, false, false, null, MediaItem.fromUri("file:///a.mp4"));
    }

    @Test
    public void childIndicesAreOffsetByTheChildrenBefore() {
        ConcatenatedTimeline pair = new ConcatenatedTimeline(
                List.of(child("a", single()), child("b", single())), new ShuffleOrder.DefaultShuffleOrder(2));
        ConcatenatedTimeline timeline = new ConcatenatedTimeline(
                List.of(child("first", single()), child("pair", pair)), new ShuffleOrder.DefaultShuffleOrder(2));

        assertEquals(3, timeline.getWindowCount());
        assertEquals(3, timeline.getPeriodCount());
        // The second child ("pair") comes after the single period of "first", so its periods start
        // at offset 1.
        assertEquals(1, timeline.firstPeriodIndices[1]);
        assertEquals(2, timeline.getWindow(2, new Timeline.Window()).firstPeriodIndex);
        // Period 2 is the pair's second period and lies in outer window 2. Asking for its uid
        // (true) lets getIndexOfPeriod map that uid back to 2.
        Timeline.Period period = timeline.getPeriod(2, new Timeline.Period(), true);
        assertEquals(2, period.windowIndex);
        assertEquals(2, timeline.getIndexOfPeriod(period.uid));
    }
}
