/*
 * Zero-argument callback that marks a MediaAdapter for refresh, clears the adapter's TrashDao
 * callback when one is set, and then ends action mode.
 */
package app.gallery.media;

import sas.gallery.callbacks.TrashDao;

public final class FinishSelectionAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaAdapter owner;

    @Override
    public final kotlin.Unit invoke() {
        MediaAdapter adapter = this.owner;
        // Set first so the flag is already true when finishActionMode runs.
        adapter.needsRefresh = true;
        TrashDao trashdao = adapter.callback;
        if (trashdao != null) {
            trashdao.clearAll();
        }
        adapter.finishActionMode();
        return kotlin.Unit.INSTANCE;
    }

    public FinishSelectionAction(MediaAdapter adapter) {
        super(0);
        this.owner = adapter;
    }
}
