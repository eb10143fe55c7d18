// Stand-in for Firebase Crashlytics' native component (not served).
package tb;

public interface a_2 {
}
