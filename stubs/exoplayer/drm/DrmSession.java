// Stand-in for ExoPlayer's DrmSession as the app's shrunk build calls it (b: release with an event dispatcher).
package exoplayer.drm;

public interface DrmSession {
    void b(Object eventDispatcher);
}
