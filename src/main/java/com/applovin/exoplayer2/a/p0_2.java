/*
 * Wraps a single target for five callback interfaces with no kind switch, so the method called
 * alone decides how target is cast. The uses are an ft0 factory through it0.a_2.b, a supplier
 * calling c() on m5.c_2, an AnalyticsCollector.m event, a swipe-to-refresh handler and a task
 * continuation.
 */
package com.applovin.exoplayer2.a;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.exoplayer2.l.ListenerSet;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.yandex.mobile.ads.impl.ft0;
import com.yandex.mobile.ads.impl.gr0;
import com.yandex.mobile.ads.impl.it0;
import com.yandex.mobile.ads.impl.yt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.activity.RecoverPhotoDateWiseActivity;
import sas.gallery.models.MediaItem;

import zc.e_2;

public final class p0_2 implements ListenerSet.Event, n5.a_2.a_3, SuccessContinuation, ft0.a_2, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public p0_2(Object target) {
        this.target = target;
    }

    @Override
    public final ft0 a(gr0 request) {
        return it0.a_2.b((yt) this.target, request);
    }

    @Override
    public final Object a() {
        return ((m5.c_2) this.target).c();
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsCollector.m((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
    }

    /**
     * The Kotlin check throws NullPointerException on a null target before refreshPhotos() runs.
     */
    @Override
    public final void onRefresh() {
        RecoverPhotoDateWiseActivity activity = (RecoverPhotoDateWiseActivity) this.target;
        ArrayList<MediaItem> photoItems = RecoverPhotoDateWiseActivity.recoveredMedia;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshPhotos();
    }

    /**
     * Ignores the continuation input and returns an already completed Task whose result is the
     * stored target, so the chain continues with that object.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        e_2 input = (e_2) obj;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
        return Tasks.forResult(result);
    }
}
