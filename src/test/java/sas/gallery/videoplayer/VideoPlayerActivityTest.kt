/*
 * Robolectric tests that drive VideoPlayerActivity as the grids launch it: a static playlist and
 * index, plus an Intent whose data is the clicked video. They then check the player, the views and
 * the activity's static flags. Test videos are real files under external storage, turned into
 * FileProvider uris so the delete tests can remove them. The statics outlive a single test, so the
 * @After method resets the lock flag and deletes the folder.
 */
package sas.gallery.videoplayer

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.TimeBar
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import sas.gallery.R

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * All tests share this folder under Robolectric's external storage root, and unlock() wipes it
     * after each test.
     */
    private val folder = File(Environment.getExternalStorageDirectory(), "Movies/Trip")

    private fun video(name: String): Uri {
        // Writes 64 bytes only so the file exists for the provider and for the delete checks. The
        // player cannot decode it, which is why a player error can arrive in
        // topBarHidesWithTheControls.
        val file = File(folder, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        // getUriForFile throws unless a provider with this authority is set up to cover the file's
        // path.
        return FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
    }

    /** Opens the player as the grids do: the playlist and index first, then the Intent with the clicked video. */
    private fun open(playlist: List<Uri>, index: Int): VideoPlayerActivity {
        VideoPlayerActivity.videoUris = playlist
        VideoPlayerActivity.videoIndex = index
        val intent = Intent(app, VideoPlayerActivity::class.java).setDataAndType(playlist[index], "video/mp4")
        // setup() runs the activity through create, start and resume. So the player, title and
        // buttons are ready as soon as get() returns.
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
    }

    @After
    fun unlock() {
        // isScreenLocked is static, so a test that locks and fails before unlocking would
        // otherwise leave later tests locked.
        VideoPlayerActivity.isScreenLocked = false
        folder.deleteRecursively()
    }

    @Test
    fun playsTheListFromTheOpenedVideo() {
        val list = listOf(video("a.mp4"), video("b.mp4"), video("c.mp4"))
        // With index 1, the player should hold all three items and start on the second one, b.mp4.
        val activity = open(list, 1)
        val player = activity.player!!

        assertEquals(3, player.mediaItemCount)
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals(list[1], player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals("b.mp4", activity.findViewById<TextView>(R.id.tvVideoTitle).text.toString())
        assertTrue(player.playWhenReady)
        // The activity publishes itself through the static instance, which should point at the
        // activity just built.
        assertEquals(activity, VideoPlayerActivity.instance)

        player.seekToNextMediaItem()
        // The title change after a transition runs from the main looper, so the queued work must
        // be run before the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("c.mp4", activity.findViewById<TextView>(R.id.tvVideoTitle).text.toString())
    }

    @Test
    fun aVideoOutsideTheListPlaysAlone() {
        val other = video("other.mp4")
        VideoPlayerActivity.videoUris = listOf(video("a.mp4"))
        // Index -1 together with an Intent uri that is not in the list: the player should get only
        // the Intent's video, not the one-item list.
        VideoPlayerActivity.videoIndex = -1
        val intent = Intent(app, VideoPlayerActivity::class.java).setDataAndType(other, "video/mp4")
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get().player!!

        assertEquals(1, player.mediaItemCount)
        assertEquals(other, player.currentMediaItem!!.localConfiguration!!.uri)
    }

    @Test
    fun topBarHidesWithTheControls() {
        val activity = open(listOf(video("a.mp4")), 0)
        val topBar = activity.findViewById<View>(R.id.topBar)
        // The test file doesn't play: the player's error, whenever it comes, would show the controls again.
        activity.playerView.controllerAutoShow = false
        activity.playerView.showController()
        assertEquals(View.VISIBLE, topBar.visibility)

        activity.playerView.hideController()
        // hideController starts a fade tracked by the static hideAnimationRunning flag. Idling one
        // second lets the fade end.
        assertTrue(VideoPlayerActivity.hideAnimationRunning)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Once the fade ends, the bar is GONE with its alpha back at 1, so the next show starts
        // fully opaque.
        assertEquals(View.GONE, topBar.visibility)
        assertEquals(1f, topBar.alpha)
        assertFalse(VideoPlayerActivity.hideAnimationRunning)
    }

    @Test
    fun lockKeepsOnlyTheUnlockIcon() {
        val activity = open(listOf(video("a.mp4")), 0)
        // Locking turns off the controller, hides the top bar and shows "Screen locked". Unlocking
        // restores the controller and hides both the unlock icon and the message.
        activity.findViewById<View>(R.id.btnLock).performClick()
        assertTrue(VideoPlayerActivity.isScreenLocked)
        assertFalse(activity.playerView.useController)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.topBar).visibility)
        assertEquals("Screen locked", activity.playerView.messageText.text.toString())

        activity.findViewById<View>(R.id.btnUnlock).performClick()
        assertFalse(VideoPlayerActivity.isScreenLocked)
        assertTrue(activity.playerView.useController)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnUnlock).visibility)
        assertEquals(View.GONE, activity.playerView.messageText.visibility)
    }

    @Test
    fun rotateAndResizeButtonsToggle() {
        val activity = open(listOf(video("a.mp4")), 0)
        val rotate = activity.findViewById<View>(R.id.btnRotate)
        // Each click toggles the orientation between VIDEO and SENSOR. The button is activated
        // only in SENSOR, which also sets the activity's requested orientation.
        rotate.performClick()
        assertEquals(PlayerUtils.Orientation.SENSOR, activity.playerState.orientation)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)
        assertEquals("Auto rotate", activity.playerView.messageText.text.toString())
        assertTrue(rotate.isActivated)
        rotate.performClick()
        assertEquals(PlayerUtils.Orientation.VIDEO, activity.playerState.orientation)
        assertFalse(rotate.isActivated)

        val resize = activity.findViewById<View>(R.id.btnResize)
        // Resize switches between FIT and ZOOM, each time showing its name as a message and
        // marking ZOOM as activated.
        resize.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.playerView.resizeMode)
        assertEquals("Zoom", activity.playerView.messageText.text.toString())
        assertTrue(resize.isActivated)
        resize.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.resizeMode)
        assertEquals("Fit to screen", activity.playerView.messageText.text.toString())
    }

    @Test
    fun timeBarScrubsFromTheHandleOrAfterADrag() {
        val activity = open(listOf(video("a.mp4")), 0)
        val bar = activity.findViewById<CustomDefaultTimeBar>(R.id.exo_progress)
        val starts = ArrayList<Long>()
        bar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) { starts.add(position) }
            override fun onScrubMove(timeBar: TimeBar, position: Long) {}
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {}
        })
        // Scrubbing needs an enabled bar, a duration, a position and a layout. Without a layout,
        // barRect is empty and touches map to no position.
        bar.isEnabled = true
        bar.setDuration(10_000)
        bar.setPosition(5_000)
        bar.layout(0, 0, 1000, 60)
        fun touch(action: Int, x: Float) =
            bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 30f, 0))

        // Away from the handle: a tap and a small move don't scrub.
        touch(MotionEvent.ACTION_DOWN, 100f)
        // A 2 px move from the press point should not start a scrub. The 300 px move, 200 px from
        // the press, does start one, and only once.
        touch(MotionEvent.ACTION_MOVE, 102f)
        assertTrue(starts.isEmpty())
        // A longer drag does.
        touch(MotionEvent.ACTION_MOVE, 300f)
        assertEquals(1, starts.size)
        touch(MotionEvent.ACTION_UP, 300f)

        // At the handle: scrubbing starts on the press.
        touch(MotionEvent.ACTION_DOWN, bar.barRect.right.toFloat())
        assertEquals(2, starts.size)
    }

    /** The delete button asks first; the dialog's button [which] answers. */
    private fun delete(activity: VideoPlayerActivity, which: Int) {
        activity.findViewById<View>(R.id.btnDelete).performClick()
        // Takes the latest dialog shown and checks it is the delete question before pressing the
        // chosen button. Idling then lets the click's work finish before the dialog is checked as
        // closed.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.delete_query), shadowOf(dialog).message.toString())
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun deleteAsksThenRemovesThePlayingVideoAndGoesOn() {
        val list = listOf(video("a.mp4"), video("b.mp4"))
        val activity = open(list, 0)

        // Cancelling keeps the file and both items. Confirming deletes a.mp4, drops it from the
        // player and moves on to b.mp4. Deleting the last item finishes the activity.
        delete(activity, AlertDialog.BUTTON_NEGATIVE)
        assertTrue(File(folder, "a.mp4").exists())
        assertEquals(2, activity.player!!.mediaItemCount)

        delete(activity, AlertDialog.BUTTON_POSITIVE)
        assertFalse(File(folder, "a.mp4").exists())
        assertEquals(1, activity.player!!.mediaItemCount)
        assertEquals("b.mp4", activity.findViewById<TextView>(R.id.tvVideoTitle).text.toString())

        delete(activity, AlertDialog.BUTTON_POSITIVE)
        assertFalse(File(folder, "b.mp4").exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aVideoOutsideTheAppsStorageIsNotDeleted() {
        // A MediaStore uri that is not a FileProvider file. deleteCurrentVideo should leave the
        // player's single item in place and keep the activity open.
        val outside = Uri.parse("content://media/external/video/media/7")
        VideoPlayerActivity.videoUris = listOf(outside)
        VideoPlayerActivity.videoIndex = 0
        val intent = Intent(app, VideoPlayerActivity::class.java).setDataAndType(outside, "video/mp4")
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()

        activity.deleteCurrentVideo()
        assertEquals(1, activity.player!!.mediaItemCount)
        assertFalse(activity.isFinishing)
    }
}
