/*
 * Checks how SeekParameters picks the position to seek to from a requested position and the sync
 * points on either side of it, for each preset mode and for explicit tolerances.
 */
package app.playback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SeekParametersTest {

    @Test
    public void snapsToTheSyncPointTheModeAllows() {
        // At 100 with sync points 90 and 110 both lie 10 away and the earlier one wins the tie;
        // with 80 and 110 the later one, 10 away against 20, is closer.
        assertEquals(90, SeekParameters.CLOSEST_SYNC.resolveSeekPositionUs(100, 90, 110));
        assertEquals(110, SeekParameters.CLOSEST_SYNC.resolveSeekPositionUs(100, 80, 110));
        assertEquals(80, SeekParameters.PREVIOUS_SYNC.resolveSeekPositionUs(100, 80, 110));
        assertEquals(110, SeekParameters.NEXT_SYNC.resolveSeekPositionUs(100, 80, 110));
        assertEquals(100, SeekParameters.EXACT.resolveSeekPositionUs(100, 80, 110));
        // Neither sync point within the tolerances: the earliest position allowed.
        assertEquals(95, new SeekParameters(5, 5).resolveSeekPositionUs(100, 80, 110));
        // An unbounded side does not wrap around.
        assertEquals(Long.MIN_VALUE + 1, SeekParameters.PREVIOUS_SYNC.resolveSeekPositionUs(Long.MIN_VALUE + 5, Long.MIN_VALUE + 1, 0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesNegativeTolerances() {
        new SeekParameters(-1, 0);
    }
}
