/*
 * Action that records the internal storage path and the OTG path through ContextUtils, but only
 * when hasPermission reports true for 1. Otherwise the call does nothing.
 */
package app.gallery.directories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunStorageCheck extends Lambda implements Function0 {
    public final AlbumFragment fragment;

    public RunStorageCheck(AlbumFragment albumFragment) {
        super(0);
        this.fragment = albumFragment;
    }

    @Override
    public final Object invoke() {
        // Each requireContext call throws if the fragment is detached when the action runs.
        if (com.google.gson.internal.ContextUtils.hasPermission(this.fragment.requireContext(), 1)) {
            com.google.gson.internal.ContextUtils.saveInternalStoragePath(this.fragment.requireContext());
            com.google.gson.internal.ContextUtils.saveOtgPath(this.fragment.requireContext());
        }
        return Unit.INSTANCE;
    }

}
