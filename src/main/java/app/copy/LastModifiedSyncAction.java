/*
 * A no-argument Kotlin function object that CopyTask passes to StorageUtils.withWriteAccess when
 * copying into Android data or obb paths. When invoked with the sync setting enabled, it copies
 * the MediaStore timestamps through CopyTask.updateMediaTimestamps and then sets the destination
 * file's last-modified time to the source's. It returns Unit in either case.
 */
package app.copy;

import com.google.gson.internal.ContextUtils;

import java.io.File;

import sas.gallery.models.FileDirItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LastModifiedSyncAction extends Lambda implements Function0 {
    public final CopyTask copyTask;
    public final FileDirItem sourceFile;
    public final FileDirItem destinationFile;

    @Override
    public final Object invoke() {
        CopyTask task = this.copyTask;
        if (ContextUtils.getConfig(task.activity).isSyncEnabled()) {
            String sourcePath = sourceFile.path;
            String destinationPath = destinationFile.path;
            task.updateMediaTimestamps(sourcePath, destinationPath);
            (new File(destinationPath)).setLastModified((new File(sourcePath)).lastModified());
            return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }

    public LastModifiedSyncAction(CopyTask copyTask, FileDirItem sourceFile, FileDirItem destinationFile) {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.copyTask = copyTask;
        this.sourceFile = sourceFile;
        this.destinationFile = destinationFile;
    }
}
