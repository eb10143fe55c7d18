/*
 * Wraps one captured target and forwards each interface callback to it after casting it to the
 * type that callback needs. The callbacks are a player events notification, an index delegated to
 * of.e_2.f, a provider hook that stores a component, a variable lookup by name, an analytics
 * listener call and a pull-to-refresh that reloads favourites. A target of the wrong type makes
 * the called method throw ClassCastException.
 */
package app.playback;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import sas.gallery.activity.FavouriteActivity;

public final class ForwardingCallback implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, com.google.android.exoplayer2.source.rtsp.f_2.b_2, oc.a_2.a_3, se.j_2, of.u_2.a_2, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public ForwardingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        ((Player.Listener) listener).onEvents((Player) this.target, new Player.Events(flags));
    }

    @Override
    public int a() {
        return of.e_2.f((of.e_2) this.target);
    }

    @Override
    public void e(oc.b_2 provider) {
        tb.c_2 holder = (tb.c_2) this.target;
        // The message is written only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provider's value is cast to tb.a_2 and set into holder.b, whether or not the debug
        // message was logged.
        holder.b.set((tb.a_2) provider.get());
    }

    @Override
    public Object get(String variableName) {
        rd.j_2 variableController = (rd.j_2) this.target;
        re.d variable = variableController.b(variableName);
        // An unknown name gives null instead of an exception, and otherwise the result is the
        // variable's b() value.
        if (variable == null) {
            return null;
        }
        return variable.b();
    }

    @Override
    public void invoke(Object listener) {
        ((r5.AnalyticsListener) listener).A();
    }

    @Override
    public void onRefresh() {
        FavouriteActivity favouriteActivity = (FavouriteActivity) this.target;
        favouriteActivity.loadFavorites();
    }
}
