// Stand-in for Google Play services' SuccessContinuation (play-services-tasks, not served on Maven Central).
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
