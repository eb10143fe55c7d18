package sas.gallery.videoplayer

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import albums.ClickDispatcher
import app.dialogs.ToolbarActionListener
import app.gallery.callbacks.DeleteConfirmClickListener
import app.player.VideoPlayerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import java.io.File
import sas.gallery.R

/**
 * Plays the videos of the list it was opened from (the playlist its callers set, starting at
 * playlistIndex), with the time bar, a top bar that hides with the controls, screen lock,
 * orientation toggle, fit/zoom and delete.
 */
class VideoPlayerActivity : AppCompatActivity() {
    companion object {
        /** The player on screen; a new one finishes it. */
        @JvmField
        var instance: VideoPlayerActivity? = null

        /** The player on screen, closed when its video is hidden. */
        var currentVideoPlayer: VideoPlayerActivity?
            get() = instance
            set(value) { instance = value }

        /** The videos to play, set by the caller before it starts the player. */
        @JvmField
        var playlist: List<Uri> = ArrayList()

        var videoUris: List<Uri>
            get() = playlist
            set(value) { playlist = value }

        /** The playlist entry to start with. */
        @JvmField
        var playlistIndex = 0

        var videoIndex: Int
            get() = playlistIndex
            set(value) { playlistIndex = value }

        /** While set, only the unlock icon answers touches. */
        @JvmField
        var isScreenLocked = false

        @JvmField
        var hideAnimationRunning = false
    }

    @JvmField
    var player: ExoPlayer? = null

    @JvmField
    var playerState = PlayerState()

    /** Set when the player turned auto-rotate on; it is turned off again when the player closes. */
    @JvmField
    var rotationChanged = false

    lateinit var playerView: VideoPlayerView

    /** The view that shows the player's short messages. */
    lateinit var messageView: VideoPlayerView

    private lateinit var topBar: View
    private val playing = ArrayList<Uri>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        instance = this
        playerView = findViewById(R.id.player_view)
        messageView = playerView
        topBar = findViewById(R.id.topBar)

        playing.addAll(playlist)
        var start = playlistIndex
        val data = intent.data
        if (start !in playing.indices) {
            // The opened video is not in the list (or there is no list): it plays alone.
            playing.clear()
            if (data != null) playing.add(data)
            start = 0
        }
        val exoPlayer = ExoPlayer.Builder(this).build()
        player = exoPlayer
        playerView.player = exoPlayer
        exoPlayer.setMediaItems(playing.map { MediaItem.fromUri(it) }, start, 0L)
        exoPlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = updateUi()
        })
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true

        playerView.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                topBar.animate().cancel()
                topBar.alpha = 1f
                topBar.visibility = View.VISIBLE
            } else {
                HideViewTask(topBar).run()
            }
        })
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnLock).setOnClickListener { lockScreen() }
        findViewById<View>(R.id.btnRotate).setOnClickListener(ToolbarActionListener(this, 4))
        findViewById<View>(R.id.btnResize).setOnClickListener(ClickDispatcher(this, 1))
        findViewById<View>(R.id.btnDelete).setOnClickListener(DeleteConfirmClickListener(this, 1))
        PlayerUtils.applyOrientation(this, playerState.orientation)
        updateUi()
        refreshControls()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
        if (instance === this) instance = null
        if (rotationChanged) {
            try {
                Settings.System.putInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The playing video's URI. */
    fun currentUri(): Uri? = player?.let { playing.getOrNull(it.currentMediaItemIndex) }

    /** Title, rotate button and lock state as they are now. */
    fun updateUi() {
        findViewById<TextView>(R.id.tvVideoTitle).text = currentUri()?.lastPathSegment ?: ""
        findViewById<View>(R.id.btnRotate).isActivated = playerState.orientation == PlayerUtils.Orientation.SENSOR
        if (isScreenLocked) topBar.visibility = View.GONE
    }

    /** The fit/zoom button shows the resize mode in use. */
    fun refreshControls() {
        findViewById<View>(R.id.btnResize).isActivated = playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    fun lockScreen() {
        isScreenLocked = true
        playerView.setIconLock(true)
        topBar.visibility = View.GONE
        PlayerUtils.showText(playerView, getString(R.string.video_locked), 1400L)
    }

    fun launchForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    /** Deletes the playing video's file; the next one plays, or the player closes after the last. */
    fun deleteCurrentVideo() {
        val exoPlayer = player ?: return
        val index = exoPlayer.currentMediaItemIndex
        val uri = playing.getOrNull(index) ?: return
        val file = fileOf(uri)
        if (file == null || !file.delete()) return
        MediaScannerConnection.scanFile(applicationContext, arrayOf(file.absolutePath), null, null)
        playing.removeAt(index)
        exoPlayer.removeMediaItem(index)
        if (playing.isEmpty()) finish() else updateUi()
    }

    /** The file behind a URI of the app's file provider (its external_files and root paths) or a file URI. */
    private fun fileOf(uri: Uri): File? {
        val path = uri.path ?: return null
        if (uri.scheme == "file") return File(path)
        if (uri.authority != "$packageName.fileprovider") return null
        val segments = uri.pathSegments
        val rest = segments.drop(1).joinToString("/")
        return when (segments.firstOrNull()) {
            "external_files" -> File(Environment.getExternalStorageDirectory(), rest)
            "root" -> File("/", rest)
            else -> null
        }
    }

    /** Fades a view out; HideViewAnimatorListener takes it away at the end. */
    class HideViewTask(@JvmField val view: View) : Runnable {
        override fun run() {
            if (view.visibility != View.VISIBLE) return
            hideAnimationRunning = true
            view.animate().alpha(0f).setDuration(300L).setListener(PlayerUtils.hideListener(this))
        }
    }
}
