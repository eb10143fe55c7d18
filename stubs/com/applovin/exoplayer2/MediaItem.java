// Stand-in for the AppLovin SDK's bundled player (ad SDK, not served here): a media item.
package com.applovin.exoplayer2;

public final class MediaItem {
}
