// Stand-in for a view holder of the premium helper's bundled, obfuscated code (package le, not served): the
// action its button runs (app.clicks.TabClickListener case 1).
package le;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    public final Function0<?> c;

    public a_2(Function0<?> c) {
        this.c = c;
    }
}
