package androidx.activity;

import app.gallery.directories.AlbumFragment;

/** The folder page's list shown again from its loaded folders (kind 7, posted by app.copy.TaskRunnable). */
public final class AlbumListReloadRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public AlbumListReloadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        AlbumFragment fragment = (AlbumFragment) target;
        fragment.loadItems(fragment.items);
    }
}
