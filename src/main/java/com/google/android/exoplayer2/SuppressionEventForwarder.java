package com.google.android.exoplayer2;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.cea.CeaDecoderAccess;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SuppressionEventForwarder implements ListenerSet.Event, DecoderOutputBuffer.Owner {
    public final Object target;

    public SuppressionEventForwarder(Object target) {
        this.target = target;
    }

    /**
     * Returns a released buffer to the owning CEA decoder's pool, which clears it first, so a reused
     * buffer starts empty and holds no old reference.
     */
    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer released) {
        Object owner = this.target;
        SubtitleOutputBuffer buffer = (SubtitleOutputBuffer) released;
        CeaDecoderAccess.releaseOutputBuffer(owner, buffer);
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onPlaybackSuppressionReasonChanged(((PlaybackInfo) this.target).playbackSuppressionReason);
    }
}
