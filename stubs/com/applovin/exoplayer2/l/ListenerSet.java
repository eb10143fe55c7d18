// Stand-in for the AppLovin SDK's bundled player listener set (ad SDK, not served here): an event its
// listeners are told of, and the call after each iteration of events.
package com.applovin.exoplayer2.l;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
