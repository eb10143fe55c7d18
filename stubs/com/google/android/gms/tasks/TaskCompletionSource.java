// Stand-in for Google Play services' TaskCompletionSource (play-services-tasks, not served on Maven Central):
// the result or failure that the merged lambdas of the app's build set.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private T result;
    private Exception exception;

    public void setResult(T result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
