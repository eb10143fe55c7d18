package app.gallery.media;

import java.util.ArrayList;

import app.folders.FolderUtilsKt;
import app.gallery.models.Medium;
import app.tabs.ActivityHolder;

public final class MoveAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final MediaAdapter owner;
    public final String path;
    public final boolean move;
    public final ni.y_2<ArrayList<Medium>> mediaFiles;

    @Override // mi.a_2
    public final ai.r_2 invoke() {
        ActivityHolder owner = this.owner;
        // The destination is always rescanned; when move is false the first medium's parent folder
        // is rescanned too, so the list then needs at least one medium.
        FolderUtilsKt.rescanFolderMedia(owner.activity, this.path, false, true, false);
        if (!this.move) {
            String str = this.mediaFiles.c.get(0).parentPath;
            FolderUtilsKt.rescanFolderMedia(owner.activity, str, false, true, false);
        }
        return ai.r_2.a;
    }

    public MoveAction(MediaAdapter aVar, String str, boolean z, ni.y_2<ArrayList<Medium>> kVar) {
        super(0);
        this.owner = aVar;
        this.path = str;
        this.move = z;
        this.mediaFiles = kVar;
    }
}
