// Stand-in for Google Play services' Task (play-services-tasks, not served on Maven Central): a finished
// task holding its result.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    Task(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
