// Stand-in for the AppLovin SDK's bundled player metadata (ad SDK, not served here): what its analytics collector
// forwards; nothing is read from it.
package com.applovin.exoplayer2.g;

public final class Metadata {
}
