// Stand-in for the player listener of the ExoPlayer release the app's shrunk build was made with: the served
// Player.Listener (2.19) no longer has the static-metadata callback that a merged callback of the build calls.
package app.playback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public final class p0_2 {
    public interface b_2 extends Player.Listener {
        default void onStaticMetadataChanged(List<Metadata> metadataList) {
        }
    }
}
