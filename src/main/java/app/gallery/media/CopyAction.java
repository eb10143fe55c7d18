/*
 * Zero-argument callback that rescans the destination folder with rescanFolderMedia using flags
 * true, false, false. When move is false it also rescans the parent folder of the first medium in
 * mediaFiles.
 */
package app.gallery.media;

import java.util.ArrayList;

import app.folders.FolderUtilsKt;
import sas.gallery.models.Medium;
import app.tabs.ActivityHolder;

public final class CopyAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MediaAdapter owner;
    public final String path;
    public final boolean move;
    /**
     * Shared reference cell that is read when invoke runs, not when the callback is built.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<ArrayList<Medium>> mediaFiles;

    @Override
    public final kotlin.Unit invoke() {
        ActivityHolder owner = this.owner;
        FolderUtilsKt.rescanFolderMedia(owner.activity, this.path, true, false, false);
        if (!this.move) {
            // Only the first medium's parentPath is used, so an empty list throws
            // IndexOutOfBoundsException here.
            String sourceFolder = this.mediaFiles.element.get(0).parentPath;
            FolderUtilsKt.rescanFolderMedia(owner.activity, sourceFolder, true, false, false);
        }
        return kotlin.Unit.INSTANCE;
    }

    public CopyAction(MediaAdapter adapter, String path, boolean move, kotlin.jvm.internal.Ref.ObjectRef<ArrayList<Medium>> mediaFiles) {
        super(0);
        this.owner = adapter;
        this.path = path;
        this.move = move;
        this.mediaFiles = mediaFiles;
    }
}
