// Stand-in for the consent SDK's consent-form loader (not served in this form): holds the load callback
// that app.clicks.DelayedAction takes once to report a web-view timeout.
package q9;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2 {
    public final AtomicReference<j_2> i = new AtomicReference<>();
}
