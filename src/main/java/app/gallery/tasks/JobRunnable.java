package app.gallery.tasks;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

import gb.p0_2;

import java.util.List;

import app.playback.j0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one action chosen by kind, with up to three objects cast to that branch's types. Any kind
 * above 3 uses the last branch.
 */
public final class JobRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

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
    throw null;
case 1:
    final com.applovin.exoplayer2.m.n_2.a_2 dispatcher = (com.applovin.exoplayer2.m.n_2.a_2) first;
    final com.applovin.exoplayer2.v_2 format = (com.applovin.exoplayer2.v_2) second;
    final com.applovin.exoplayer2.c.h_2 evaluation = (com.applovin.exoplayer2.c.h_2) third;
    com.applovin.exoplayer2.m.n_2.a_2.c(dispatcher, format, evaluation);
    break;
case 2:
    final j0_2 owner = (j0_2) first;
    final gb.r_2.a_2 queueBuilder = (gb.r_2.a_2) second;
    final com.google.android.exoplayer2.source.i_2.a_2 readingPeriod = (com.google.android.exoplayer2.source.i_2.a_2) third;
    owner.getClass();
    p0_2 queue = queueBuilder.c();
    r5.k_2 collector = owner.c;
    q5.p0_2 player = collector.h;
    player.getClass();
    r5.k_2.a_2 queueTracker = collector.e;
    queueTracker.getClass();
    // The queue is stored first. e and f change only for a non-empty queue, so an empty queue
    // keeps their previous values.
    queueTracker.b = gb.r_2.q(queue);
    boolean queueEmpty = queue.isEmpty();
    if (!queueEmpty) {
        queueTracker.e = (com.google.android.exoplayer2.source.i_2.a_2) queue.get(0);
        // Throws NullPointerException if readingPeriod is null, even though the queue is already
        // stored.
        readingPeriod.getClass();
        queueTracker.f = readingPeriod;
    }
    // d is built only once, while it is still null. It is then refreshed from the current timeline
    // on every call.
    if (queueTracker.d == null) {
        queueTracker.d = r5.k_2.a_2.b(player, queueTracker.b, queueTracker.e, queueTracker.a);
    }
    queueTracker.d(player.getCurrentTimeline());
    break;
case 3:
    final com.google.android.exoplayer2.source.j_2.a_2 listenerInfo = (com.google.android.exoplayer2.source.j_2.a_2) first;
    final com.google.android.exoplayer2.source.j_2 listener = (com.google.android.exoplayer2.source.j_2) second;
    final r6.g_2 mediaLoadData = (r6.g_2) third;
    listener.i(listenerInfo.a, listenerInfo.b, mediaLoadData);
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
