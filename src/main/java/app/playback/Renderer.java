/*
 * Declares what the playback engine calls on each renderer: enabling it with a configuration,
 * formats and a sample stream, then rendering at given positions, swapping streams, starting,
 * stopping and resetting. It also exposes the renderer's state, capabilities, clock and track
 * type, and it extends PlayerMessage.Target so the renderer can receive player messages.
 */
package app.playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.util.MediaClock;

import java.io.IOException;

public interface Renderer extends PlayerMessage.Target {
    void d();

    boolean e();

    /**
     * Configuration, formats, stream and offset arrive together here, while replaceStream takes
     * formats, stream, start position and offset without a configuration or joining flags.
     */
    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long position, boolean joining, boolean mayRenderStart, long startPosition, long offset) throws ExoPlaybackException;

    String getName();

    int getState();

    com.google.android.exoplayer2.RendererCapabilities getCapabilities();

    boolean isReady();

    void setPlaybackSpeed(float speed, float targetSpeed) throws ExoPlaybackException;

    void render(long position, long elapsedRealtime) throws ExoPlaybackException;

    void replaceStream(Format[] formats, SampleStream stream, long startPosition, long offset) throws ExoPlaybackException;

    SampleStream getStream();

    void maybeThrowStreamError() throws IOException;

    long getReadingPositionUs();

    void resetPosition(long position) throws ExoPlaybackException;

    void reset();

    boolean s();

    void setIndex(int index);

    void start() throws ExoPlaybackException;

    void stop();

    MediaClock getMediaClock();

    int getTrackType();

    boolean b();

    void f();

    public interface RendererListener {
        void onRendererEvent();

        void onRendererPosition(long nextRenderFrameTimeUs);
    }
}
