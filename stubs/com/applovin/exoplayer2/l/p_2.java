// Stand-in for the AppLovin SDK's bundled player listener set (ad SDK, not served here): an event its
// listeners are told of, and the call after each iteration of events.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
