// Stand-in for the premium helper's support mail (com.zipoapps premium helper, not served): a mail to the
// support address, to the VIP one while a premium purchase is active.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import jg.PremiumHelper;

public final class u_2 {
    public static void d(Activity activity, String email, String vipEmail) {
        String to = PremiumHelper.a_2.a().hasActivePurchase() ? vipEmail : email;
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, new String[]{to}));
    }
}
