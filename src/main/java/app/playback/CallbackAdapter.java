/*
 * Adapts one captured target object to five unrelated callback interfaces, and each method casts
 * target to the type it needs. The roles are a player event that reads static metadata from
 * PlaybackInfo, a list accessor, an activity-result hook that runs a Function0 on one result code,
 * a success handler for a FirebaseMessaging task result, and an Rx consumer that relabels the
 * gallery's finish button. An instance works only for the roles whose cast its target satisfies.
 */
package app.playback;

import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.playback.PlaybackInfo;
import app.playback.Player;
import sas.gallery.R;
import sas.gallery.vaultgallery.ui.GalleryEngine;

/**
 * The target's type depends on the method called: PlaybackInfo, List, mi.a_2, FirebaseMessaging or
 * GalleryEngine. A mismatch throws ClassCastException.
 */
public final class CallbackAdapter implements ListenerSet.Event, OnSuccessListener, of.c_2.g_2, ActivityResultCallback, Consumer {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.EventListener) listener).onStaticMetadataChanged(((PlaybackInfo) this.target).staticMetadata);
    }

    @Override
    public final List a() {
        return (List) this.target;
    }

    @Override
    public void onActivityResult(Object result) {
        kotlin.jvm.functions.Function0 doOnDelete = (kotlin.jvm.functions.Function0) this.target;
        Integer resultCode = (Integer) result;
        // The callback runs only for this exact code, and a null result or any other code does
        // nothing.
        if (resultCode != null && resultCode.intValue() == 1347566) {
            doOnDelete.invoke();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        uc.i0_2 result = (uc.i0_2) obj;
        // Nothing happens unless firebaseMessaging.e() is true and result.h.a() is non-null.
        if (firebaseMessaging.e()) {
            boolean hasPending = false;
            if (result.h.a() != null) {
                hasPending = true;
            }
            if (hasPending) {
                boolean started;
                // result.g is read under result's own lock, and result.h(0L) is called only when
                // that read gives false.
                synchronized (result) {
                    started = result.g;
                }
                if (!started) {
                    result.h(0L);
                }
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // The label is the hide_photo string formatted with the list size, so a list of 3 items
        // passes 3 as the format argument.
        GalleryEngine galleryEngine = (GalleryEngine) this.target;
        ((TextView) galleryEngine.findViewCached(R.id.buttonFinish)).setText(galleryEngine.getResources().getString(R.string.hide_photo, Integer.valueOf(list.size())));
    }
}
