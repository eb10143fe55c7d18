// Stand-in for the Yandex ads SDK's bundled player metadata (ad SDK, not served here).
package com.yandex.mobile.ads.exo.metadata;

public final class Metadata {
}
