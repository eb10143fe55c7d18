// Stand-in for a shrunk listener type of ExoPlayer's RTSP module as the AppLovin SDK bundles it (not served under
// this name; the served RTSP module is not used): b_2 has no member the app calls.
package com.google.android.exoplayer2.source.rtsp;

public class f_2 {
    public interface b_2 {
    }
}
