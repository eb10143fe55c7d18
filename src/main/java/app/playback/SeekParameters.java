/*
 * Holds before and after tolerances in microseconds and uses them to pick where a seek lands,
 * given the requested position and the two nearest sync points. The static presets cover exact,
 * closest, previous and next sync, and DEFAULT is the same instance as EXACT.
 */
package app.playback;

import com.google.android.exoplayer2.util.Assertions;

public final class SeekParameters {
    public static final SeekParameters EXACT;
    public static final SeekParameters CLOSEST_SYNC;
    public static final SeekParameters PREVIOUS_SYNC;
    public static final SeekParameters NEXT_SYNC;
    public static final SeekParameters DEFAULT;

    static {
        SeekParameters exact = new SeekParameters(0, 0);
        EXACT = exact;
        // Long.MAX_VALUE on a side means no limit in that direction, so CLOSEST_SYNC accepts any
        // sync point on either side.
        CLOSEST_SYNC = new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
        PREVIOUS_SYNC = new SeekParameters(Long.MAX_VALUE, 0);
        NEXT_SYNC = new SeekParameters(0, Long.MAX_VALUE);
        DEFAULT = exact;
    }

    public final long toleranceAfterUs;

    public final long toleranceBeforeUs;

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        // Negative tolerances are rejected through Assertions.checkArgument.
        Assertions.checkArgument(toleranceBeforeUs >= 0);
        Assertions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    public long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        long toleranceAfter = this.toleranceAfterUs;
        long toleranceBefore = this.toleranceBeforeUs;
        if (toleranceBefore == 0 && toleranceAfter == 0) {
            return positionUs;
        }
        // Bounds are clamped to the long range when the subtraction or addition overflows.
        long minPositionUs = positionUs - toleranceBefore;
        if (((toleranceBefore ^ positionUs) & (positionUs ^ minPositionUs)) < 0) {
            minPositionUs = Long.MIN_VALUE;
        }
        long maxPositionUs = positionUs + toleranceAfter;
        if (((toleranceAfter ^ maxPositionUs) & (positionUs ^ maxPositionUs)) < 0) {
            maxPositionUs = Long.MAX_VALUE;
        }
        // For example, with CLOSEST_SYNC, position 10 and sync points 8 and 13, both are in range,
        // |8-10|=2 and |13-10|=3 are compared, and 8 is returned. On a tie the first sync point
        // wins.
        boolean firstInRange = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
        boolean secondInRange = minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
        if (firstInRange && secondInRange) {
            if (Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)) {
                return firstSyncUs;
            }
            return secondSyncUs;
        } else {
            if (!firstInRange) {
                if (!secondInRange) {
                    // When neither sync point is in range, the result is the lower bound, so
                    // tolerances of 1 and 1 with position 10 and sync points 5 and 20 return 9.
                    return minPositionUs;
                }
                return secondSyncUs;
            }
        }
        return firstSyncUs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekParameters.class != obj.getClass()) {
            return false;
        }
        SeekParameters seekParameters = (SeekParameters) obj;
        return this.toleranceBeforeUs == seekParameters.toleranceBeforeUs && this.toleranceAfterUs == seekParameters.toleranceAfterUs;
    }

    @Override
    public int hashCode() {
        // Each long is truncated to int before hashing, so CLOSEST_SYNC hashes to (-1)*31 + (-1) =
        // -32.
        return (((int) this.toleranceBeforeUs) * 31) + ((int) this.toleranceAfterUs);
    }
}
