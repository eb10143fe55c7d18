/*
 * Declares how a renderer reports its name and its level of support for a given format and for
 * adaptation, and either query may throw ExoPlaybackException.
 */
package app.playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface RendererCapabilities {
    String getName();

    int supportsFormat(Format format) throws ExoPlaybackException;

    int getAdaptiveSupport() throws ExoPlaybackException;
}
