package app.gallery.tasks;

import android.os.RemoteException;

/** The multi-instance invalidation service (Room's IMultiInstanceInvalidationService), as far as DeferredRunnable uses it. */
public interface IMultiInstanceInvalidationService {
    int registerCallback(Object callback, String name) throws RemoteException;
}
