/*
 * Runs one of ten actions chosen by kind, passing the target and argument as that action's two
 * inputs. Kind 0 tells every registered table observer except the client's own which tables
 * changed, holding the observer map's lock throughout. Kind 2 folds a playback info update into
 * the player's pending state and applies it only once no operation acknowledgements remain
 * outstanding. The remaining kinds settle a future or TaskCompletionSource, forward values to ad
 * and video listeners, or pass a new path to an optional callback.
 */
package app.gallery.tasks;

import android.graphics.SurfaceTexture;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.w31;
import com.yandex.mobile.ads.impl.z30;
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ConcatenatedTimeline;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import app.playback.PlaybackInfo;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, then kind, then argument.
     */
    public TaskRunnable2(final Object target, final int kind, final Object argument) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override public final void run() {
        switch (kind) {
case 0:
    final MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) target;
    final String[] tables = (String[]) argument;
    Intrinsics.checkNotNullParameter((Object) client, "this$0");
    Intrinsics.checkNotNullParameter((Object) tables, "$tables");
    final Tracker tracker = client.tracker;
    // Observers receive this copy rather than the caller's array.
    String[] tablesCopy = Arrays.copyOf(tables, tables.length);
    tracker.getClass();
    Intrinsics.checkNotNullParameter((Object) tablesCopy, "tables");
    // The loop holds the lock on tracker.observerMap, so other code locking it cannot run during the
    // iteration.
    synchronized(tracker.observerMap) {
        Iterator<Map.Entry<Tracker.Observer, Tracker.Entry>> iterator = tracker.observerMap.entrySet().iterator();
        for(;iterator.hasNext();) {
            Map.Entry<Tracker.Observer, Tracker.Entry> entry = iterator.next();
            Intrinsics.checkNotNullExpressionValue(entry,"(observer, wrapper)");
            Tracker.Observer observer = entry.getKey();
            Tracker.Entry wrapper = entry.getValue();
            observer.getClass();
            // The client's own observer (MultiInstanceInvalidationClient.ClientObserver) is skipped. Only other
            // observers receive the tables.
            boolean isClientObserver = observer instanceof MultiInstanceInvalidationClient.ClientObserver;
            if (!isClientObserver) {
                wrapper.notifyByTableNames(tablesCopy);
            }
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
    }
    break;
case 1:
    final j2.b0_2 worker = (j2.b0_2) target;
    final k2.c_2 future = (k2.c_2) argument;
    // If worker.c.c is a k2.a_2.b_2, the future is cancelled with interruption allowed. Otherwise
    // the result of getForegroundInfoAsync() goes to future.l.
    boolean cancelled = worker.c.c instanceof k2.a_2.b_2;
    if (!cancelled) {
        future.l(worker.f.getForegroundInfoAsync());
        return;
    } else {
        future.cancel(true);
        return;
    }
case 2:
    final q5.ExoPlayerImpl player = (q5.ExoPlayerImpl) target;
    final q5.ExoPlayerImplInternal.PlaybackInfoUpdate update = (q5.ExoPlayerImplInternal.PlaybackInfoUpdate) argument;
    // Subtracts update.operationAcks from player.pendingOperationAcks, and the update is applied only when the
    // result is zero.
    // Example: 3 pending acks and 1 in the update leaves 2, so nothing is applied yet.
    int pendingAcks = player.pendingOperationAcks - update.operationAcks;
    player.pendingOperationAcks = pendingAcks;
    // The discontinuity and play-when-ready reasons are stored even while acks remain, so they
    // carry over to the update that finally brings the count to zero.
    if (update.positionDiscontinuity) {
        player.pendingDiscontinuityReason = update.discontinuityReason;
        player.pendingDiscontinuity = true;
    }
    if (update.hasPlayWhenReadyChangeReason) {
        player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
    }
    if (pendingAcks == 0) {
        Timeline newTimeline = update.playbackInfo.timeline;
        // Going from a non-empty timeline to an empty one resets the masking window index to -1 and its position
        // to 0.
        if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
            player.maskingWindowIndex = -1;
            player.maskingWindowPositionMs = 0L;
        }
        if (!newTimeline.isEmpty()) {
            // A non-empty timeline is assumed to be a ConcatenatedTimeline, and any other type
            // fails the cast.
            List timelines = Arrays.asList(((ConcatenatedTimeline) newTimeline).timelines);
            // The new timeline must hold exactly one entry per element of player.mediaSourceHolderSnapshots. The
            // entries are then copied across by index.
            Assertions.checkState(timelines.size() == player.mediaSourceHolderSnapshots.size());
            int index = 0;
            for (;index < timelines.size();) {
                ((q5.ExoPlayerImpl.MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(index)).timeline = (Timeline) timelines.get(index);
                index = index + 1;
            }
        }
        boolean positionChanged = true;
        // -9223372036854775807L marks an unset time
        long discontinuityPosition = -9223372036854775807L;
        boolean hasDiscontinuity = player.pendingDiscontinuity;
        if (hasDiscontinuity) {
            // A discontinuity counts as a position change unless the period id is unchanged and
            // the discontinuity starts at the current position.
            if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                positionChanged = false;
            }
            if (positionChanged) {
                // For content in a non-empty timeline, the start position is shifted into window
                // time. For ads or an empty timeline, it is passed as is.
                if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                    PlaybackInfo playbackInfo = update.playbackInfo;
                    MediaSource.MediaPeriodId periodId = playbackInfo.periodId;
                    long position = playbackInfo.discontinuityStartPositionUs;
                    Object periodUid = periodId.periodUid;
                    Timeline.Period period = player.period;
                    newTimeline.getPeriodByUid(periodUid, period);
                    // Adds period.positionInWindowUs (from getPeriodByUid) to the position. Example: 2000 +
                    // 500 gives 2500.
                    discontinuityPosition = position + period.positionInWindowUs;
                } else {
                    discontinuityPosition = update.playbackInfo.discontinuityStartPositionUs;
                }
            }
        } else {
            // With no pending discontinuity, the position stays unset and no change is reported.
            discontinuityPosition = -9223372036854775807L;
            positionChanged = false;
        }
        // Cleared before updatePlaybackInfo, so the next update starts without a pending discontinuity.
        player.pendingDiscontinuity = false;
        // Passes the accumulated change and discontinuity reasons together with the computed
        // position-change flag and position.
        player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, positionChanged, player.pendingDiscontinuityReason, discontinuityPosition, -1);
        return;
    }
    // With acks still outstanding, the update's playback info is not applied.
    return;
case 3:
    final p7.VideoRendererEventListener.EventDispatcher listenerHolder = (p7.VideoRendererEventListener.EventDispatcher) target;
    final DecoderCounters counters = (DecoderCounters) argument;
    listenerHolder.getClass();
    // Taking and releasing the counters' monitor waits for any thread holding it. It also makes
    // writes made under that lock visible before the listener reads the counters.
    synchronized(counters) {
    }
    p7.VideoRendererEventListener listener = listenerHolder.listener;
    int sdkLevel = Util.SDK_INT;
    listener.onVideoDisabled(counters);
    return;
case 4:
    final uc.s_2 task = (uc.s_2) target;
    final TaskCompletionSource completionSource = (TaskCompletionSource) argument;
    task.getClass();
    try {
        // Only Exception is caught, so an Error thrown by task.a() leaves the source unset and
        // propagates.
        completionSource.setResult(task.a());
    } catch(Exception exception) {
        completionSource.setException(exception);
    }
    return;
case 5:
    // Cases 5 to 8 pass both values to a static method on the target's class.
    final com.yandex.mobile.ads.banner.g_2 bannerLoader = (com.yandex.mobile.ads.banner.g_2) target;
    final AdRequest adRequest = (AdRequest) argument;
    com.yandex.mobile.ads.banner.g_2.a(bannerLoader, adRequest);
    return;
case 6:
    final Set listeners = (Set) target;
    final VideoAd videoAd = (VideoAd) argument;
    e40.n(listeners, videoAd);
    return;
case 7:
    final w31 surfaceHolder = (w31) target;
    final SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
    w31.b(surfaceHolder, surfaceTexture);
    return;
case 8:
    final z30 instreamLoader = (z30) target;
    final InstreamAdRequestConfiguration configuration = (InstreamAdRequestConfiguration) argument;
    z30.b(instreamLoader, configuration);
    return;
default:
    final kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
    final String newPath = (String) argument;
    // A null newPath fails the check with an exception, while a null callback is simply skipped.
    Intrinsics.checkNotNullParameter((Object) newPath, "$newPath");
    if (callback != null) {
        callback.invoke(newPath);
    }
    return;
}
}
}
