/*
 * Runs one of several actions on a single target object, chosen by the integer kind passed at
 * construction. run() casts the target to the type that kind expects, so a mismatched pair fails
 * with ClassCastException. Kinds 1 to 4 hand the target to media and work library calls, kind 5
 * finishes an intro screen, and any other kind resets a view's error state.
 */
package app.gallery.tasks;

import android.content.Intent;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.activity.AccessPermissionActivity;
import sas.gallery.activity.MainActivity;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override public final void run() {
        final int action = kind;
        final Object subject = target;
        switch (action) {
case 0:
    Intrinsics.checkNotNullParameter((Object) (QueryHolder) subject, "this$0");
    // After the non-null check, throw null raises NullPointerException, so kind 0 never completes
    // normally.
    throw null;
case 1:
    // WorkManager's DelayMetCommandHandler::stopWork, the second of its two private lambda targets.
    LibraryLambdas.call((androidx.work.impl.background.systemalarm.DelayMetCommandHandler) subject, "stopWork");
    break;
case 2:
    com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) subject);
    break;
case 3:
    ((DrmSession) subject).release(null);
    break;
case 4:
    final DashMediaSource source = (DashMediaSource) subject;
    LibraryLambdas.call(source, "processManifest", false);
    break;
case 5:
    final AccessPermissionActivity activity = (AccessPermissionActivity) subject;
    int requestCode = AccessPermissionActivity.requestCode;
    Intrinsics.checkNotNullParameter((Object) activity, "this$0");
    jg.k_2.y.getClass();
    jg.k_2 helper = jg.k_2.a_2.a();
    helper.f.k(Boolean.TRUE, "intro_complete");
    Intent intent = new Intent(activity, MainActivity.class);
    activity.startActivity(intent);
    // finishAffinity closes this activity and the ones below it in its task, so Back does not
    // return to the permission screen.
    activity.finishAffinity();
    break;
default:
    final bm.c_2 view = (bm.c_2) subject;
    int viewConstant = bm.c_2.d0;
    view.setCustomErrorMessage(null);
    // Passing 0 for all four sides removes any compound drawables.
    view.I.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    view.setHighlight(false);
    break;
}
}
}
