// Stand-in for ExoPlayer's MediaPeriodId under the app's shrunk build's names: period uid a, ad group index b
// (-1 outside ads), a() isAd.
package r6;

import java.util.Objects;

public final class h_2 {
    public final Object a;
    public final int b;

    public h_2(Object periodUid, int adGroupIndex) {
        a = periodUid;
        b = adGroupIndex;
    }

    public boolean a() {
        return b != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && a.equals(((h_2) other).a) && b == ((h_2) other).b;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
