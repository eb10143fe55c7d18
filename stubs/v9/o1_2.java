// Stand-in for a Google Analytics for Firebase (measurement) flag list (not served).
package v9;

import java.util.Collections;
import java.util.List;

public final class o1_2 {
    public static final List a = Collections.emptyList();
}
