package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Stands in for RxPermissions (com.tbruyelle.rxpermissions2, RxJava 2; not served by a registry): the
 * one call the app makes. request asks for the permissions through the Activity's own permission request
 * (at once answered when they are already granted) and emits whether all of them were granted.
 */
public final class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                    "RxPermissions", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        emitter.onNext(!result.containsValue(false));
                        emitter.onComplete();
                    });
            emitter.setCancellable(launcher::unregister);
            launcher.launch(permissions);
        });
    }
}
