// Stand-in for an ad SDK's spinner-like view (obfuscated hf.l_2, not served): its list dialog A.
package hf;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

public final class l_2 {
    public final a_2 A;

    public l_2(Context context) {
        A = new a_2(context);
    }

    /** The list dialog: its list e, shown by show(). */
    public static final class a_2 extends Dialog {
        public ListView e;

        public a_2(Context context) {
            super(context);
        }
    }
}
