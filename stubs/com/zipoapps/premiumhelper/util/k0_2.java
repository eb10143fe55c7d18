// Stand-in for the premium helper's rate step (com.zipoapps premium helper, not served): the coroutine that the
// rate dialog's Rate button launches opens the app's page in the store.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class k0_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Activity activity;

    public k0_2(Activity activity, Continuation<?> continuation, boolean fromRateSource) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        return Unit.INSTANCE;
    }
}
