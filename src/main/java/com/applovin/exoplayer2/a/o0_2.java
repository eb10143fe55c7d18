package com.applovin.exoplayer2.a;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b7.SubtitleOutputBuffer;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.util.ListenerSet;

import app.playback.PlaybackInfo;

import sas.gallery.activity.AddHiddenMediaActivity;
import sas.gallery.models.MediaItem;
import com.google.android.exoplayer2.Player;

import t5.DecoderOutputBuffer;

public final class o0_2 implements com.applovin.exoplayer2.l.ListenerSet.Event, m5.v_2.a_2, ListenerSet.Event, DecoderOutputBuffer.Owner, OnSuccessListener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    public final Object target;

    public o0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns a released output to the pool: resets timeUs and subtitle, then files it at slot
     * availableOutputBufferCount under lock.
     */
    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer released) {
        t5.SimpleDecoder decoder = (b7.SimpleSubtitleDecoder) this.target;
        SubtitleOutputBuffer output = (SubtitleOutputBuffer) released;
        synchronized (decoder.lock) {
            output.timeUs = 0;
            output.subtitle = null;
            // Post-increment stores at the old count; availableOutputBuffers needs a free slot or the store throws
            // ArrayIndexOutOfBoundsException.
            int slot = decoder.availableOutputBufferCount++;
            decoder.availableOutputBuffers[slot] = output;
            // Right after the increment the count > 0 always holds, so waking one waiter depends only on queued input
            // having work.
            if (!decoder.queuedInputBuffers.isEmpty() && decoder.availableOutputBufferCount > 0) {
                decoder.lock.notify();
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                AnalyticsCollector.P((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
                return;
            default:
                {
                    // Any kind other than 0 reports state field playbackState as the new playback state.
                    PlaybackInfo state = (PlaybackInfo) this.target;
                    ((Player.Listener) listener).onPlaybackStateChanged(state.playbackState);
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        m5.v_2 eventStore = (m5.v_2) this.target;
        Cursor cursor = (Cursor) obj;
        c5.b_2 constant = m5.v_2.h;
        eventStore.getClass();
        // Each row gives an int id in column 0 and a string in column 1; every row is marked
        // MAX_RETRIES_REACHED, and an empty cursor changes nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            eventStore.d(count, i5.c_2.a_2.MAX_RETRIES_REACHED, logSource);
        }
        return null;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh handler that reloads the media list.
        AddHiddenMediaActivity activity = (AddHiddenMediaActivity) this.target;
        ArrayList<MediaItem> mediaItems = AddHiddenMediaActivity.mediaItems;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshMedia();
    }

    @Override
    public final void onSuccess(Object result) {
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
