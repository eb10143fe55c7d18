/*
 * Checks that the scroll listener keeps the fast scroller's vertical offset between 0 and the
 * content height of 300, adding each vertical step to the running offset.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;

import com.advancehelper.views.FastScroller;
import com.advancehelper.views.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FastScrollerScrollListenerTest {

    @Test
    public void scrollOffsetsStayWithinTheScrollableLength() {
        FastScroller scroller = new FastScroller(RuntimeEnvironment.getApplication());
        MyRecyclerView list = new MyRecyclerView(RuntimeEnvironment.getApplication());
        scroller.setViews(list, null, null);
        scroller.setContentHeight(300);
        FastScrollerScrollListener listener = new FastScrollerScrollListener(scroller);

        listener.onScrolled(list, 40, 250);
        // 250 plus 100 would give 350, so the offset stops at the content height of 300.
        listener.onScrolled(list, 0, 100);
        assertEquals(300, scroller.currScrollY);
        // a vertical list has nothing to scroll sideways
        assertEquals(0, scroller.currScrollX);

        // 300 minus 500 would go below zero, so the offset stops at 0.
        listener.onScrolled(list, 0, -500);
        assertEquals(0, scroller.currScrollY);
    }
}
