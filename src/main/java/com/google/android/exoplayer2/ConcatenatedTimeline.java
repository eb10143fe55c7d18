/*
 * Joins a list of child timelines into one timeline. The constructor walks the children once and
 * records, for each child, its timeline, its uid and the running totals of windows and periods
 * before it, and it also builds a map from uid to child index. Global window or period indices are
 * mapped back to a child by a floor binary search over those starting indices, and the base class
 * then offsets into the child.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConcatenatedTimeline extends AbstractConcatenatedTimeline {

    /**
     * Each entry is nondecreasing, and equal neighbours mean the earlier child has no periods. For
     * example, children with 2, 0 and 3 periods give [0, 2, 2] and periodCount 5.
     */
    public final int[] firstPeriodIndices;

    public final int[] firstWindowIndices;

    public final int periodCount;

    public final Object[] uids;

    public final HashMap<Object, Integer> uidToIndex;

    public final int windowCount;

    public final Timeline[] timelines;

    public ConcatenatedTimeline(List<? extends MediaSourceInfoHolder> list, ShuffleOrder shuffleOrder) {
        super(false, shuffleOrder);
        int size = list.size();
        this.firstWindowIndices = new int[size];
        this.firstPeriodIndices = new int[size];
        this.timelines = new Timeline[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap<>();
        Iterator<? extends MediaSourceInfoHolder> iterator = list.iterator();
        int periodTotal = 0;
        int windowTotal = 0;
        int index = 0;
        while (iterator.hasNext()) {
            MediaSourceInfoHolder next = iterator.next();
            this.timelines[index] = next.getTimeline();
            this.firstPeriodIndices[index] = periodTotal;
            this.firstWindowIndices[index] = windowTotal;
            periodTotal += this.timelines[index].getPeriodCount();
            windowTotal += this.timelines[index].getWindowCount();
            this.uids[index] = next.getUid();
            // If two children share a uid, the later index replaces the earlier one in the map,
            // while uids still keeps both.
            this.uidToIndex.put(this.uids[index], Integer.valueOf(index));
            index++;
        }
        this.periodCount = periodTotal;
        this.windowCount = windowTotal;
    }

    @Override
    public int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public int getPeriodCount() {
        return this.periodCount;
    }

    @Override
    protected int getChildIndexByPeriodIndex(int periodIndex) {
        // The search looks for the last start below periodIndex + 1, that is the last start at or
        // below periodIndex. With [0, 2, 2], index 2 maps to child 2 and skips the empty child 1,
        // and index 1 maps to child 0.
        return Util.binarySearchFloor(this.firstPeriodIndices, periodIndex + 1, false, false);
    }

    @Override
    protected int getChildIndexByWindowIndex(int windowIndex) {
        return Util.binarySearchFloor(this.firstWindowIndices, windowIndex + 1, false, false);
    }

    @Override
    protected int getChildIndexByChildUid(Object childUid) {
        Integer index = this.uidToIndex.get(childUid);
        // An unknown uid gives C.INDEX_UNSET instead of null.
        return index == null ? C.INDEX_UNSET : index;
    }

    @Override
    protected Timeline getTimelineByChildIndex(int childIndex) {
        return this.timelines[childIndex];
    }

    @Override
    protected int getFirstPeriodIndexByChildIndex(int childIndex) {
        return this.firstPeriodIndices[childIndex];
    }

    @Override
    protected int getFirstWindowIndexByChildIndex(int childIndex) {
        return this.firstWindowIndices[childIndex];
    }

    @Override
    protected Object getChildUidByChildIndex(int childIndex) {
        return this.uids[childIndex];
    }
}
