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
        val player = object : q5.y_2() {
            override fun a0(info: PlaybackInfo, a: Int, b: Int, c: Boolean, d: Boolean, e: Int, position: Long, f: Int) {
                discontinuityPosition = position
                super.a0(info, a, b, c, d, e, position, f)
            }
        }
        player.E.timeline = Timeline.EMPTY; player.E.periodId = MediaSource.MediaPeriodId("old"); player.F = 3; player.w = 2
        player.l.add(q5.y_2.a_2())
        val child = SinglePeriodTimeline(5000, 5000, 500, 0, true, false, false, null, MediaItem.fromUri("file:///a.mp4"))
        val holder = object : MediaSourceInfoHolder {
            override fun getUid() = "a"
            override fun getTimeline() = child
        }
        val playlist = ConcatenatedTimeline(listOf(holder), ShuffleOrder.DefaultShuffleOrder(1))
        val update = q5.b0_2.d().apply {
            c = 1; d = true
            b = PlaybackInfo().apply { timeline = playlist; periodId = MediaSource.MediaPeriodId(playlist.getUidOfPeriod(0)); discontinuityStartPositionUs = 2000 }
        }
        TaskRunnable2(player, 2, update).run()
        assertNotSame(update.b, player.E)
        assertTrue(player.y)

        TaskRunnable2(player, 2, update).run()
        assertSame(update.b, player.E)
        assertSame(child, player.l[0].b)
        assertEquals(1500L, discontinuityPosition)
        assertFalse(player.y)

        player.w = 1
        TaskRunnable2(player, 2, q5.b0_2.d().apply { c = 1; b = PlaybackInfo().apply { timeline = Timeline.EMPTY } }).run()
        assertEquals(-1, player.F)
    }
}
