/*
 * Callback that receives a yes-or-no answer and, on yes, renames a batch of files inside their own
 * folders. It blocks clicks on the RenameSimpleTab, then builds a new name for each path from
 * targetFolder and the old name. Paths whose destination already exists are skipped. The rest go
 * to FileRenamer, each with a RenameFileCallback that shares a single IntRef countdown and
 * onComplete.
 */
package app.clicks;

import com.advancehelper.views.RenameSimpleTab;
import com.google.android.gms.internal.ads.PathUtils;

import app.base.BaseActivity;
import app.dialogs.RenameFinishedCallback;
import app.extensions.FileRenamer;
import app.files.FileUtils;

import java.util.ArrayList;
import java.util.List;

public final class FileTransferCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RenameSimpleTab tab;
    /**
     * Full paths of the files to rename; the list's size seeds the shared countdown.
     */
    public final List<String> fileNames;
    public final boolean keepStructure;
    public final String targetFolder;
    /**
     * Invoked with true from here when the countdown reaches zero on a skipped file; the same
     * function is passed to every RenameFileCallback.
     */
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onComplete;

    public FileTransferCallback(RenameSimpleTab tab, ArrayList fileNames, boolean keepStructure, String targetFolder, RenameFinishedCallback onComplete) {
        super(1);
        this.tab = tab;
        this.fileNames = fileNames;
        this.keepStructure = keepStructure;
        this.targetFolder = targetFolder;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object confirmed) {
        if ((Boolean) confirmed) {
            RenameSimpleTab tab = this.tab;
            // Clicks on the tab stay ignored from this point; nothing in this method turns them
            // back on.
            tab.setIgnoreClicks(true);
            kotlin.jvm.internal.Ref.IntRef counter = new kotlin.jvm.internal.Ref.IntRef();
            // With an empty list the loop never runs, so onComplete is not invoked here.
            counter.element = fileNames.size();
            for (String path : fileNames) {
                String filename = PathUtils.getFilenameFromPath(path);
                // The base name is cut at the last dot, and with no dot the whole name is kept,
                // e.g. 'a.b.jpg' gives 'a.b'.
                String filenameWithoutExtension = filename.substring(0, filename.lastIndexOf(".") == -1 ? filename.length() : filename.lastIndexOf("."));
                // A name without a dot gets an empty extension, so getFilenameExtension is only
                // called when a dot exists.
                String extension = kotlin.text.StringsKt.contains(filename, ".", false) ? PathUtils.getFilenameExtension(filename) : "";
                // With keepStructure the three parts go to StringConcat.concat; otherwise
                // targetFolder is put before the full name, so 'x_' and 'a.jpg' give 'x_a.jpg'.
                String filenameToUse = keepStructure ? android.support.v4.media.session.StringConcat.concat(filenameWithoutExtension, targetFolder, extension) : targetFolder + filename;
                // The destination stays in the source file's parent directory; only the file name
                // changes.
                String destinationPath = PathUtils.getParentPath(path) + "/" + filenameToUse;
                BaseActivity activity = tab.getActivity();
                // Without an activity the existence check is skipped and the file is treated as
                // not existing.
                boolean alreadyExists = false;
                if (activity != null) {
                    alreadyExists = FileUtils.pathExists(activity, destinationPath, null);
                }
                if (alreadyExists) {
                    // A skipped file counts as done, so the last rename or skip ends the job.
                    if (--counter.element == 0) onComplete.invoke(true);
                    continue;
                }
                BaseActivity renameActivity = tab.getActivity();
                // When the activity is gone, the path is passed over without renaming and without
                // touching the counter.
                if (renameActivity == null) continue;
                FileRenamer.renameFile(renameActivity, path, destinationPath, new RenameFileCallback(counter, onComplete, tab));
            }
        }
        // A false answer does nothing; Unit is returned either way.
        return kotlin.Unit.INSTANCE;
    }
}
