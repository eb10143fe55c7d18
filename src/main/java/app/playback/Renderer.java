package app.playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

import java.io.IOException;

import app.playback.q0_2;

/**
 * Methods that declare ExoPlaybackException or IOException can fail during playback, and callers
 * must handle that failure.
 */
public interface Renderer extends q0_2.b_2 {
    void d();

    boolean e();

    /**
     * The position, startPosition and offset arguments are all longs. Passing them in the wrong
     * order still compiles.
     */
    void g(ToggleState toggleState, Format[] formats, r6.o stream, long position, boolean joining, boolean mayRenderStart, long startPosition, long offset) throws ExoPlaybackException;

    String getName();

    int getState();

    com.google.android.exoplayer2.a_2 h();

    boolean isReady();

    void j(float speed, float targetSpeed) throws ExoPlaybackException;

    void l(long position, long elapsedRealtime) throws ExoPlaybackException;

    void m(Format[] formats, r6.o stream, long startPosition, long offset) throws ExoPlaybackException;

    r6.o o();

    void p() throws IOException;

    long q();

    void r(long position) throws ExoPlaybackException;

    void reset();

    boolean s();

    void setIndex(int index);

    void start() throws ExoPlaybackException;

    void stop();

    o7.o t();

    int u();

    boolean b();

    void f();

    public interface RendererListener {
        void onRendererEvent();

        /**
         * The Us suffix means the time is in microseconds.
         */
        void onRendererPosition(long nextRenderFrameTimeUs);
    }
}
