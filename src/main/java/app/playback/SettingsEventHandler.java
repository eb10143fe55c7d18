package app.playback;

import android.content.Context;

import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.util.ListenerSet;

import app.playback.n0_2;
import app.playback.p0_2;

/**
 * The target's type depends on the method called: n0_2 for invoke, xg.d for preference clicks, and
 * gl.n0_2 for refresh.
 */
public final class SettingsEventHandler implements ListenerSet.Event, Preference.OnPreferenceClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public SettingsEventHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        ((p0_2.b_2) obj).onPlayerErrorChanged(((n0_2) this.target).f);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        xg.d fragment = (xg.d) this.target;
        jg.h_2.b();
        Context context = fragment.U();
        jg.h_2.a_2.a(context);
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onRefresh() {
        gl.n0_2 fragment = (gl.n0_2) this.target;
        fragment.p0();
    }
}
