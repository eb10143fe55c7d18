// Stand-in for the AppLovin SDK's bundled player flag set (ad SDK, not served here): the events of one iteration.
package com.applovin.exoplayer2.l;

public final class FlagSet {
}
