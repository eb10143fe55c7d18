/*
 * Broadcast receiver that only logs: every intent gets one debug line, and a second follows when
 * the action matches the refresh-media string.
 */
package sas.gallery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class RefreshMediaReceiver extends BroadcastReceiver {

    public final String logTag = "RefreshMediaReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = logTag;
        Log.d(tag, "onReceive: --> Media Refresh receiver before");
        // Calling equals on the literal means a null action fails the match instead of throwing.
        if ("com.gallery.photo.video.REFRESH_MEDIA".equals(intent.getAction())) {
            Log.d(tag, "onReceive: --> Media Refresh receiver");
        }
    }
}
