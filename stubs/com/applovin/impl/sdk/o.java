// Stand-in for the AppLovin SDK's core (ad SDK, not served here).
package com.applovin.impl.sdk;

public final class o {
}
