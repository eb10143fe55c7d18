/*
 * A Runnable whose constructor fixes the type and therefore which of two actions run() performs.
 * Type 0 merges an action name and string pairs into a map and hands the map to a qs0 sink. Type 1
 * builds an analytics event named "_err" from a Bundle and sends it along with the given name. The
 * five fields are shared by both types, and their meaning depends on the type.
 */
package app.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.ks0;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.measurement.internal.zzaw;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.Preconditions;

import measurement.AnalyticsEventBuilder;
import measurement.AnalyticsHost;
import measurement.AnalyticsWrapper;
import measurement.AnalyticsService;

public final class EventTask implements Runnable {

    public final int type;
    public final Object target;
    public final Object extra;
    public final String name;
    public final Object payload;

    public EventTask(qs0 sink, ks0 params, String name, Pair[] pairs) {
        this.type = 0;
        this.target = sink;
        this.extra = params;
        this.name = name;
        this.payload = pairs;
    }

    /**
     * Here target holds the event name "_err" and payload holds the wrapper, the reverse of the
     * type-0 layout.
     */
    public EventTask(AnalyticsWrapper analyticsWrapper, String name, Bundle bundle) {
        this.type = 1;
        this.payload = analyticsWrapper;
        this.name = name;
        this.target = "_err";
        this.extra = bundle;
    }

    @Override
    public final void run() {
        String eventName = this.name;
        Object payloadObj = this.payload;
        Object extraObj = this.extra;
        Object targetObj = this.target;
        switch (this.type) {
            // Handles type 1, and also any type other than 0.
            default:
                AnalyticsWrapper analyticsWrapper = (AnalyticsWrapper) payloadObj;
                AnalyticsEventBuilder eventBuilder = ((AnalyticsService) analyticsWrapper.host).getEventBuilder();
                AnalyticsHost host = analyticsWrapper.host;
                // Builds the event with origin "auto" and the current wall-clock time.
                zzaw measurement = eventBuilder.buildEvent((String) targetObj, (Bundle) extraObj, "auto", System.currentTimeMillis(), false);
                AnalyticsService service = (AnalyticsService) host;
                // Fails fast if the builder gave no event, so nothing null reaches sendEvent.
                Preconditions.checkNotNull(measurement);
                service.sendEvent(measurement, eventName);
                return;
            case 0:
                String actionName = this.name;
                qs0 sink = (qs0) targetObj;
                ks0 params = (ks0) extraObj;
                Pair[] collection = (Pair[]) payloadObj;
                Map eventHub;
                // Without params the sink's map is copied first; with params, params.a itself is
                // changed, so those writes stay visible to anyone holding that map.
                if (params == null) {
                    eventHub = new ConcurrentHashMap(sink.a);
                } else {
                    eventHub = params.a;
                }
                String actionKey = "action";
                if (!TextUtils.isEmpty(actionKey)) {
                    if (!TextUtils.isEmpty(actionName)) {
                        eventHub.put(actionKey, actionName);
                    }
                }
                // Pairs are applied in order, so a later pair overwrites an earlier one and can
                // replace "action"; pairs with an empty or null key or value are skipped, a
                // non-String side throws ClassCastException, and a null array throws
                // NullPointerException.
                for (Pair pair : collection) {
                    String key = (String) pair.first;
                    String value = (String) pair.second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        eventHub.put(key, value);
                    }
                }
                sink.a(eventHub, false);
                return;
        }
    }
}
