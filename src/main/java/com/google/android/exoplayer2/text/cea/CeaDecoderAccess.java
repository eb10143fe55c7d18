package com.google.android.exoplayer2.text.cea;

import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

/** Lets the output-buffer owner lambda outside this package return a buffer to CeaDecoder's pool, which is package-private. */
public final class CeaDecoderAccess {
    public static void releaseOutputBuffer(Object decoder, SubtitleOutputBuffer buffer) {
        ((CeaDecoder) decoder).releaseOutputBuffer(buffer);
    }
}
