/*
 * Checks one branch of JobRunnable: built with 3, an event dispatcher, a listener and load data,
 * running it reaches the listener's onDownstreamFormatChanged once, with the dispatcher's window
 * index and period id and the same data object. The dispatcher gets window 2 and a period id, and
 * the listener records its arguments in call order, so the list must hold exactly 2, that period
 * and that data.
 */
package app.gallery.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class JobRunnableTest {
    @Test
    public void aFormatChangeReachesTheListenerWithTheDispatchersWindowAndPeriod() {
        MediaSource.MediaPeriodId period = new MediaSource.MediaPeriodId("period");
        MediaSourceEventListener.EventDispatcher dispatcher = new MediaSourceEventListener.EventDispatcher().withParameters(2, period);
        MediaLoadData data = new MediaLoadData(C.DATA_TYPE_MEDIA);
        List<Object> heard = new ArrayList<>();
        MediaSourceEventListener listener = new MediaSourceEventListener() {
            @Override
            public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
                heard.add(windowIndex);
                heard.add(mediaPeriodId);
                heard.add(mediaLoadData);
            }
        };
        new JobRunnable(3, dispatcher, listener, data).run();
        assertEquals(3, heard.size());
        assertEquals(2, heard.get(0));
        assertSame(period, heard.get(1));
        assertSame(data, heard.get(2));
    }
}
