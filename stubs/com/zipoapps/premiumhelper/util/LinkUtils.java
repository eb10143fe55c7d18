// Stand-in for the premium helper's link opener (com.zipoapps premium helper, not served): opens the link in
// the browser.
package com.zipoapps.premiumhelper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkUtils {
    public static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
