// Stand-in for the AppLovin SDK's bundled player media format (ad SDK, not served here).
package com.applovin.exoplayer2;

public final class Format {
}
