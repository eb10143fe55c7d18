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
        t5.SimpleDecoder this$0 = (b7.SimpleSubtitleDecoder) this.target;
        SubtitleOutputBuffer output = (SubtitleOutputBuffer) released;
        synchronized (this$0.lock) {
            output.timeUs = 0;
            output.subtitle = null;
            // Post-increment stores at the old count; availableOutputBuffers needs a free slot or the store throws
            // ArrayIndexOutOfBoundsException.
            int i = this$0.availableOutputBufferCount++;
            this$0.availableOutputBuffers[i] = output;
            // Right after the increment the count > 0 always holds, so waking one waiter depends only on queued input
            // having work.
            if (!this$0.queuedInputBuffers.isEmpty() && this$0.availableOutputBufferCount > 0) {
                this$0.lock.notify();
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AnalyticsCollector.P((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
                return;
            default:
                {
                    // Any kind other than 0 reports state field playbackState as the new playback state.
                    PlaybackInfo state = (PlaybackInfo) this.target;
                    ((Player.Listener) obj).onPlaybackStateChanged(state.playbackState);
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        m5.v_2 this$0 = (m5.v_2) this.target;
        Cursor cursor = (Cursor) obj;
        c5.b_2 constant = m5.v_2.h;
        this$0.getClass();
        // Each row gives an int id in column 0 and a string in column 1; every row is marked
        // MAX_RETRIES_REACHED, and an empty cursor changes nothing.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String value = cursor.getString(1);
            this$0.d(id, i5.c_2.a_2.MAX_RETRIES_REACHED, value);
        }
        return null;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh handler that reloads the media list.
        AddHiddenMediaActivity this$0 = (AddHiddenMediaActivity) this.target;
        ArrayList<MediaItem> mediaItems = AddHiddenMediaActivity.mediaItems;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refreshMedia();
    }

    @Override
    public final void onSuccess(Object obj) {
        kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.target;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }
}
