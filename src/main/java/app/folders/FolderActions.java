package app.folders;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.io.FilesKt;
import sas.gallery.models.FileDirItem;

/** Work on the files of a folder operation. */
public final class FolderActions {
    private FolderActions() {
    }

    /** The files at paths are scanned again, so the media store forgets moved ones and learns new ones. */
    public static void processPaths(Context context, ArrayList<String> paths) {
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
    }

    /** Deletes the item from the disk (a folder with what it holds only when deleteFolder is set) and tells the media store. */
    public static void processItem(Context context, FileDirItem item, boolean deleteFolder) {
        File file = new File(item.path);
        if (file.isDirectory() ? deleteFolder && FilesKt.deleteRecursively(file) : file.delete()) {
            processPaths(context, new ArrayList<>(Collections.singletonList(item.path)));
        }
    }
}
