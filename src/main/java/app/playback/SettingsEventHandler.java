/*
 * Routes three callbacks to one captured target, casting it per method. A player event sends the
 * PlaybackInfo error to listeners, a preference click runs two jg.h_2 calls, and a swipe refresh
 * calls p0 on a fragment.
 */
package app.playback;

import android.content.Context;

import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.util.ListenerSet;

import app.playback.PlaybackInfo;
import app.playback.Player;

/**
 * The target's type depends on the method called: PlaybackInfo for invoke, xg.d for preference clicks, and
 * gl.n0_2 for refresh.
 */
public final class SettingsEventHandler implements ListenerSet.Event, Preference.OnPreferenceClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public SettingsEventHandler(Object target) {
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.EventListener) listener).onPlayerErrorChanged(((PlaybackInfo) this.target).playbackError);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        xg.d fragment = (xg.d) this.target;
        // jg.h_2.b() runs before the context is fetched and passed on.
        jg.h_2.b();
        Context context = fragment.U();
        jg.h_2.a_2.a(context);
        // Returning true reports the click as handled to the Preference framework.
        return true;
    }

    @Override
    public void onRefresh() {
        gl.n0_2 fragment = (gl.n0_2) this.target;
        fragment.p0();
    }
}
