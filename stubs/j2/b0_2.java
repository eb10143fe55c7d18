// Stand-in for WorkManager's WorkForegroundRunnable as the app's shrunk build reaches into it (the served class
// keeps these package-private): the work's future c and the worker f whose foreground info it links.
package j2;

import androidx.work.ListenableWorker;

import k2.c_2;

public class b0_2 {
    public final c_2<Void> c;
    public final ListenableWorker f;

    public b0_2(c_2<Void> future, ListenableWorker worker) {
        c = future;
        f = worker;
    }
}
