// Stand-in for Google Play services' PlatformVersion (play-services-basement, not served).
package platform;

import android.os.Build;

public final class VersionUtil {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
