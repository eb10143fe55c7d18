/*
 * Calls MediaAdapter.applyToFolders with the captured adapter and the list held in a shared
 * Ref.ObjectRef, then returns Unit.
 */
package app.gallery.media;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ShowListDialog extends Lambda implements Function0 {
    public final MediaAdapter activity;
    public final Ref.ObjectRef<ArrayList<String>> pathRef;

    public ShowListDialog(MediaAdapter activity, Ref.ObjectRef<ArrayList<String>> pathRef) {
        super(0);
        this.activity = activity;
        this.pathRef = pathRef;
    }

    @Override
    public final Object invoke() {
        // element is read at invoke time, so a list assigned to the ref after construction is the
        // one used.
        MediaAdapter.applyToFolders((ArrayList<String>) this.pathRef.element, this.activity);
        return Unit.INSTANCE;
    }
}
