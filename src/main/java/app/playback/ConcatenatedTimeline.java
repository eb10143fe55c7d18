package app.playback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.playback.a1_2;
import app.playback.a_2;
import app.playback.k0_2;

/**
 * Joins child timelines end to end. The first-index arrays turn a child's local window and period
 * indices into global ones.
 */
public final class ConcatenatedTimeline extends a_2 {

    public final int[] firstPeriodIndices;

    public final int[] firstWindowIndices;

    public final int periodCount;

    public final Object[] uids;

    public final HashMap<Object, Integer> uidToIndex;

    public final int windowCount;

    public final a1_2[] timelines;

    public ConcatenatedTimeline(List<? extends k0_2> list, r6.p_2 shuffleOrder) {
        super(shuffleOrder);
        int size = list.size();
        this.firstWindowIndices = new int[size];
        this.firstPeriodIndices = new int[size];
        this.timelines = new a1_2[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap<>();
        Iterator<? extends k0_2> iterator = list.iterator();
        int periodTotal = 0;
        int windowTotal = 0;
        int index = 0;
        while (iterator.hasNext()) {
            k0_2 next = iterator.next();
            this.timelines[index] = next.b();
            // Offsets are stored before this child's counts are added, so each holds the totals of
            // the earlier children only. Example: children with 2 and 3 periods give
            // firstPeriodIndices {0, 2} and periodCount 5.
            this.firstPeriodIndices[index] = periodTotal;
            this.firstWindowIndices[index] = windowTotal;
            periodTotal += this.timelines[index].o();
            windowTotal += this.timelines[index].h();
            this.uids[index] = next.a();
            // A duplicate uid replaces the earlier mapping, so the lookup returns the last child
            // with that uid.
            this.uidToIndex.put(this.uids[index], Integer.valueOf(index));
            index++;
        }
        this.periodCount = periodTotal;
        this.windowCount = windowTotal;
    }

    @Override
    public int h() {
        return this.windowCount;
    }

    @Override
    public int o() {
        return this.periodCount;
    }
}
