// Stand-in for the AppLovin SDK's mediation debugger (ad SDK, not served here): an ad unit.
package com.applovin.impl.mediation.debugger.b.a;

public final class a_2 {
}
