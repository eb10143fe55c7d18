// Stand-in for the AppLovin SDK's bundled player (ad SDK, not served here): playback parameters.
package com.applovin.exoplayer2;

public final class PlaybackParameters {
}
