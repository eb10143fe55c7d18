/*
 * When run, sets the static VaultFragment.refreshRequested flag to true. It holds no state of its
 * own.
 */
package app.gallery.callbacks;

import app.gallery.directories.VaultFragment;

public final class EnableFlagRunnable implements Runnable {
    @Override
    public final void run() {
        VaultFragment.refreshRequested = true;
    }
}
