// Stand-in for the AppLovin SDK's bundled player video size (ad SDK, not served here).
package com.applovin.exoplayer2.m;

public final class VideoSize {
}
