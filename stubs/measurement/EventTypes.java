// Stand-in for a Google Analytics for Firebase (measurement) flag list (not served).
package measurement;

import java.util.Collections;
import java.util.List;

public final class EventTypes {
    public static final List values = Collections.emptyList();
}
