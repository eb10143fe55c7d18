package sas.gallery.videoplayer

import androidx.appcompat.app.AppCompatActivity

/** The video player, as far as the media adapter uses it; its issue fills it. */
class VideoPlayerActivity : AppCompatActivity() {
    companion object {
        /** The player on screen, closed when its video is hidden. */
        @JvmField
        var currentVideoPlayer: VideoPlayerActivity? = null
    }
}
