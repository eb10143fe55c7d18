/*
 * Runs one of five actions that each take three objects, chosen by kind. run() casts target,
 * argument and extra to the types that kind expects. Kinds 1 to 3 forward the objects to media
 * player event and analytics calls, and kind 0 checks its inputs and throws. The default runs a
 * service call on an Intent and then completes a TaskCompletionSource.
 */
package app.gallery.tasks;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.common.collect.ImmutableList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JobRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Unlike the two-field runnables, kind comes first in this constructor.
     */
    public JobRunnable(final int kind, final Object target, final Object argument, final Object extra) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override public final void run() {
        final int action = kind;
        final Object first = target;
        final Object second = argument;
        final Object third = extra;
        switch (action) {
case 0:
    final QueryHolder holder = (QueryHolder) first;
    final String sql = (String) second;
    final List inputArguments = (List) third;
    Intrinsics.checkNotNullParameter((Object) holder, "this$0");
    Intrinsics.checkNotNullParameter((Object) sql, "$sql");
    Intrinsics.checkNotNullParameter((Object) inputArguments, "$inputArguments");
    // Once all three checks pass, throw null raises NullPointerException, so kind 0 never returns
    // normally.
    throw null;
case 1:
    final com.applovin.exoplayer2.m.VideoRendererEventListener.EventDispatcher dispatcher = (com.applovin.exoplayer2.m.VideoRendererEventListener.EventDispatcher) first;
    final com.applovin.exoplayer2.Format format = (com.applovin.exoplayer2.Format) second;
    final com.applovin.exoplayer2.c.DecoderReuseEvaluation evaluation = (com.applovin.exoplayer2.c.DecoderReuseEvaluation) third;
    com.applovin.exoplayer2.m.VideoRendererEventListener.EventDispatcher.c(dispatcher, format, evaluation);
    break;
case 2:
    // MediaPeriodQueue, a class private to its package, hands the queue to its analytics collector.
    final Object owner = first;
    final ImmutableList.Builder<MediaSource.MediaPeriodId> queueBuilder = (ImmutableList.Builder<MediaSource.MediaPeriodId>) second;
    final MediaSource.MediaPeriodId readingPeriod = (MediaSource.MediaPeriodId) third;
    ((AnalyticsCollector) LibraryLambdas.get(owner, "analyticsCollector")).updateMediaPeriodQueueInfo(queueBuilder.build(), readingPeriod);
    break;
case 3:
    final MediaSourceEventListener.EventDispatcher listenerInfo = (MediaSourceEventListener.EventDispatcher) first;
    final MediaSourceEventListener listener = (MediaSourceEventListener) second;
    final MediaLoadData mediaLoadData = (MediaLoadData) third;
    // The dispatcher supplies the window index and period id. Only the load data comes from the
    // third object.
    listener.onDownstreamFormatChanged(listenerInfo.windowIndex, listenerInfo.mediaPeriodId, mediaLoadData);
    break;
default:
    final uc.j_2 service = (uc.j_2) first;
    final Intent intent = (Intent) second;
    final TaskCompletionSource completionSource = (TaskCompletionSource) third;
    int serviceConstant = uc.j_2.h;
    service.getClass();
    try {
        service.c(intent);
    } finally {
        completionSource.setResult(null);
    }
    break;
}
}
}
