/*
 * Runs TaskRunnable2 with case 2 against a q5.ExoPlayerImpl whose updatePlaybackInfo is overridden
 * to record the position it receives. The player starts with two pending operation acks. The first
 * update carries one ack, so it leaves the player's playback info alone and only marks a pending
 * discontinuity. The same update run again brings the count to zero and is applied, and it reports
 * the discontinuity at its position within the window. A third update carrying an empty timeline
 * checks that the masking window index is cleared to -1.
 */
package com.google.android.exoplayer2

import app.gallery.tasks.TaskRunnable2
import app.playback.PlaybackInfo
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ShuffleOrder
import com.google.android.exoplayer2.source.SinglePeriodTimeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TaskRunnable2 case 2 (the player's playback info update); here for the playlist's package-private holder type. */
@RunWith(RobolectricTestRunner::class)
class TaskRunnable2PlaybackTest {
    @Test
    fun anUpdateAppliesOnceNoAcksArePendingWithThePeriodsPositionInTheWindow() {
        var discontinuityPosition = 0L
        val player = object : q5.ExoPlayerImpl() {
            override fun updatePlaybackInfo(info: PlaybackInfo, a: Int, b: Int, c: Boolean, d: Boolean, e: Int, position: Long, f: Int) {
                discontinuityPosition = position
                super.updatePlaybackInfo(info, a, b, c, d, e, position, f)
            }
        }
        // With two acks pending, a single update cannot apply yet. The masking window index 3 is
        // set so the last run can show it being reset.
        player.playbackInfo.timeline = Timeline.EMPTY; player.playbackInfo.periodId = MediaSource.MediaPeriodId("old"); player.maskingWindowIndex = 3; player.pendingOperationAcks = 2
        // Adds one holder snapshot to match the playlist's one child, so an applied update has a
        // snapshot to hand the child's timeline to.
        player.mediaSourceHolderSnapshots.add(q5.ExoPlayerImpl.MediaSourceHolderSnapshot())
        // The window starts 500 us into its period. A discontinuity at 2000 in period time is
        // therefore 2000 - 500 = 1500 in window time, which is the value asserted below.
        val child = SinglePeriodTimeline(5000, 5000, 500, 0, true, false, false, null, MediaItem.fromUri("file:///a.mp4"))
        val holder = object : MediaSourceInfoHolder {
            override fun getUid() = "a"
            override fun getTimeline() = child
        }
        val playlist = ConcatenatedTimeline(listOf(holder), ShuffleOrder.DefaultShuffleOrder(1))
        val update = q5.ExoPlayerImplInternal.PlaybackInfoUpdate().apply {
            operationAcks = 1; positionDiscontinuity = true
            // The period id names the playlist's period 0 by its uid, so the player can find that
            // period, and through it the window, in the new timeline.
            playbackInfo = PlaybackInfo().apply { timeline = playlist; periodId = MediaSource.MediaPeriodId(playlist.getUidOfPeriod(0)); discontinuityStartPositionUs = 2000 }
        }
        TaskRunnable2(player, 2, update).run()
        assertNotSame(update.playbackInfo, player.playbackInfo)
        assertTrue(player.pendingDiscontinuity)

        TaskRunnable2(player, 2, update).run()
        assertSame(update.playbackInfo, player.playbackInfo)
        // Once the update is applied, the snapshot holds the child's own timeline, not the
        // concatenation that wraps it.
        assertSame(child, player.mediaSourceHolderSnapshots[0].timeline)
        assertEquals(1500L, discontinuityPosition)
        assertFalse(player.pendingDiscontinuity)

        // One pending ack matches this update's one ack, so the update applies at once. Its empty
        // timeline is what resets the masking index.
        player.pendingOperationAcks = 1
        TaskRunnable2(player, 2, q5.ExoPlayerImplInternal.PlaybackInfoUpdate().apply { operationAcks = 1; playbackInfo = PlaybackInfo().apply { timeline = Timeline.EMPTY } }).run()
        assertEquals(-1, player.maskingWindowIndex)
    }
}
