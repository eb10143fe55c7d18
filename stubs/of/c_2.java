// Stand-in for a provider type of the Yandex Mobile Ads SDK (not served): g_2 hands out a list.
package of;

import java.util.List;

public final class c_2 {
    public interface g_2 {
        List a();
    }
}
