package app.gallery.media;

import java.util.ArrayList;

import app.folders.FolderUtilsKt;
import sas.gallery.models.Medium;
import app.tabs.ActivityHolder;

public final class CopyAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaAdapter owner;
    public final String path;
    public final boolean move;
    public final kotlin.jvm.internal.Ref.ObjectRef<ArrayList<Medium>> mediaFiles;

    @Override // mi.a_2
    public final kotlin.Unit invoke() {
        ActivityHolder owner = this.owner;
        // The destination is always rescanned; when move is false the first medium's parent folder
        // is rescanned too, so the list then needs at least one medium.
        FolderUtilsKt.rescanFolderMedia(owner.activity, this.path, true, false, false);
        if (!this.move) {
            String str = this.mediaFiles.element.get(0).parentPath;
            FolderUtilsKt.rescanFolderMedia(owner.activity, str, true, false, false);
        }
        return kotlin.Unit.INSTANCE;
    }

    public CopyAction(MediaAdapter aVar, String str, boolean z, kotlin.jvm.internal.Ref.ObjectRef<ArrayList<Medium>> kVar) {
        super(0);
        this.owner = aVar;
        this.path = str;
        this.move = z;
        this.mediaFiles = kVar;
    }
}
