// Stand-in for Firebase components' Deferred (not served): a_3 is its handler, told when the deferred provider
// becomes available; app.playback.ForwardingCallback is one.
package oc;

public interface a_2 {
    interface a_3 {
        void e(b_2 provider);
    }
}
