/*
 * Callback that stores the directory list it receives in a shared ObjectRef. The code holding that
 * ref can read the result once the callback has run.
 */
package app.gallery.directories;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import sas.gallery.models.Directory;

import java.util.ArrayList;

public final class ListResultSetter extends Lambda implements Function1 {
    public final ObjectRef<ArrayList<Directory>> listHolder;

    public ListResultSetter(ObjectRef<ArrayList<Directory>> listHolder) {
        super(1);
        this.listHolder = listHolder;
    }

    @Override
    public final Object invoke(Object result) {
        ArrayList dirs = (ArrayList) result;
        Intrinsics.checkNotNullParameter(dirs, "it");
        // The reference itself is stored, not a copy, so later changes to the list show through
        // the holder. Whatever the holder held before is replaced.
        this.listHolder.element = dirs;
        return Unit.INSTANCE;
    }

}
