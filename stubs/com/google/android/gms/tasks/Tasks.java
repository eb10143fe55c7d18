// Stand-in for Google Play services' Tasks (play-services-tasks, not served on Maven Central).
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }
}
