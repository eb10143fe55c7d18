// Stand-in for the player listener of the ExoPlayer release the app's shrunk build was made with: the served
// Player.Listener (2.19) no longer has the static-metadata and seek-processed callbacks that merged callbacks of the
// build call.
package app.playback;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public final class Player {
    public interface EventListener extends com.google.android.exoplayer2.Player.Listener {
        default void onStaticMetadataChanged(List<Metadata> metadataList) {
        }

        default void onSeekProcessed() {
        }
    }
}
