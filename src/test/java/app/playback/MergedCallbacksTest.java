/*
 * Checks two callback helpers of the playback code. The first test builds a ListenerSet of
 * app.playback.Player.EventListener on the main looper, fills one PlaybackInfo and sends five
 * events, each carried by a different event class; the listener records what it receives, and the
 * test expects each field of the info, then a seek marker, in the order sent. The second test
 * checks that CallbackAdapter, built from a Kotlin function, runs that function for one result
 * code and not for null or -1.
 */
package app.playback;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.applovin.exoplayer2.a.o0_2;
import com.applovin.exoplayer2.a.r_2;
import com.applovin.exoplayer2.a.s_2;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MergedCallbacksTest {
    @Test
    public void playbackInfoEventsReachThePlayersListeners() {
        List<Object> calls = new ArrayList<>();
        // ListenerSet runs sent events at once on the calling thread, so the calls are recorded
        // without idling the looper; the no-op third argument ignores the end of each iteration.
        ListenerSet<app.playback.Player.EventListener> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        listeners.add(new app.playback.Player.EventListener() {
            @Override public void onPlaybackStateChanged(int state) { calls.add(state); }
            @Override public void onPlayerErrorChanged(PlaybackException error) { calls.add(error); }
            @Override public void onStaticMetadataChanged(List<Metadata> metadataList) { calls.add(metadataList); }
            @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) { calls.add(parameters); }
            @Override public void onSeekProcessed() { calls.add("seek"); }
        });
        PlaybackInfo info = new PlaybackInfo();
        info.playbackState = Player.STATE_ENDED;
        info.playbackError = ExoPlaybackException.createForUnexpected(new RuntimeException(), PlaybackException.ERROR_CODE_UNSPECIFIED);
        info.staticMetadata = Collections.emptyList();
        info.playbackParameters = new PlaybackParameters(2f);

        listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, new o0_2(info, 1));
        listeners.sendEvent(Player.EVENT_PLAYER_ERROR, new SettingsEventHandler(info));
        listeners.sendEvent(Player.EVENT_MEDIA_METADATA_CHANGED, new CallbackAdapter(info));
        listeners.sendEvent(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED, new r_2(info, 1));
        // With C.INDEX_UNSET as its flag the event carries no flag, yet the listener still
        // receives it.
        listeners.sendEvent(C.INDEX_UNSET, new s_2(0));

        assertEquals(List.of(Player.STATE_ENDED, info.playbackError, info.staticMetadata, info.playbackParameters, "seek"), calls);
    }

    @Test
    public void onlyTheDeleteResultCodeRunsTheDelete() {
        int[] deletes = {0};
        // The cast picks the constructor taking a Kotlin function rather than the one taking
        // PlaybackInfo used above.
        CallbackAdapter callback = new CallbackAdapter((kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
            deletes[0]++;
            return kotlin.Unit.INSTANCE;
        });
        callback.onActivityResult(null);
        callback.onActivityResult(-1);
        assertEquals(0, deletes[0]);
        // Of the three values tried, only this result code runs the function, and it runs it once.
        callback.onActivityResult(1347566);
        assertEquals(1, deletes[0]);
    }
}
