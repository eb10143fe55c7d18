// Stand-in for the AppLovin SDK's bundled player media load data (ad SDK, not served here): what its analytics
// collector forwards; nothing is read from it.
package com.applovin.exoplayer2.h;

public final class MediaLoadData {
}
