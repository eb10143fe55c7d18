package app.gallery.media;

import java.util.ArrayList;

import app.folders.MediaFileHelper;

public final class ScanPathsAction extends ni.l_2 implements mi.a_2<ai.r_2> {
    public final MediaAdapter owner;
    public final ArrayList<String> $paths;

    @Override // mi.a_2
    public final ai.r_2 invoke() {
        // The list is stored by reference, so changes made to it before invoke are part of the
        // rescan.
        MediaFileHelper.rescanPaths(this.owner.activity, this.$paths);
        return ai.r_2.a;
    }

    public ScanPathsAction(MediaAdapter aVar, ArrayList<String> arrayList) {
        super(0);
        this.owner = aVar;
        this.$paths = arrayList;
    }
}
