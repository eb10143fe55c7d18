// Stand-in for DivKit's list validator as built into the Yandex Mobile Ads SDK (not served).
package cf;

import java.util.List;

public interface l_2 {
    boolean isValid(List list);
}
