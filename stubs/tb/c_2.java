// Stand-in for Firebase Crashlytics' deferred native component holder (not served): b keeps the component once
// it is available.
package tb;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
