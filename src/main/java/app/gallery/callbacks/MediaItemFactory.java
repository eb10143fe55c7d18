/*
 * Turns a path string into a FileDirItem whose name is the file name taken from that path.
 */
package app.gallery.callbacks;

import com.google.android.gms.internal.ads.PathUtils;

import sas.gallery.models.FileDirItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaItemFactory extends Lambda implements Function1 {
    /**
     * Shared instance; the factory keeps no state, so one object serves every caller.
     */
    public static final MediaItemFactory instance = new MediaItemFactory();

    public MediaItemFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        String path = (String) it;

        Intrinsics.checkNotNullParameter(path, "it");
        return new FileDirItem(path, PathUtils.getFilenameFromPath(path));
    }
}
