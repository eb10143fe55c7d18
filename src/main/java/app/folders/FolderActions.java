package app.folders;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.ArrayList;

/** Work on the files of a folder operation. */
public final class FolderActions {
    private FolderActions() {
    }

    /** The files at paths are scanned again, so the media store forgets moved ones and learns new ones. */
    public static void processPaths(Context context, ArrayList<String> paths) {
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
    }
}
