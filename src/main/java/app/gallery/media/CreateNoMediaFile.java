/*
 * Waits for a yes/no answer. On yes, it makes sure a .nomedia file exists in the captured folder
 * and then runs a HiddenFilterAction built for that folder. If the file already exists, nothing is
 * created. If the folder needs document access, creation goes through the activity's
 * handleWriteAccess with a CreateNoMediaCallback. Any other folder gets a direct
 * File.createNewFile.
 */
package app.gallery.media;

import java.io.File;

import app.base.BaseActivity;
import extensions.CreateNoMediaCallback;
import extensions.NoMediaCreatedTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.TaskRunner;
import utils.FileUtils;

public final class CreateNoMediaFile extends Lambda implements Function1 {
    public final AlbumPresenter activity;
    public final String path;

    public CreateNoMediaFile(AlbumPresenter activity, String path) {
        super(1);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Object invoke(Object confirmed) {
        // A false answer does nothing and still returns Unit.
        if ((Boolean) confirmed) {
            final String folder = this.path;
            Intrinsics.checkNotNullExpressionValue(folder, "path");
            final AlbumPresenter presenter = this.activity;
            final HiddenFilterAction onCreated = new HiddenFilterAction(presenter, folder);
            final BaseActivity activity = presenter.activity;
            Intrinsics.checkNotNullParameter(activity, "<this>");
            final File file = new File((String) folder, ".nomedia");
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            // If the file already exists, nothing is written and onCreated runs at once.
            if (FileUtils.pathExists(activity, absolutePath, null)) {
                onCreated.invoke();
            } else if (FileUtils.needsDocumentAccess(activity, (String) folder)) {
                String absolutePath2 = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath2, "file.absolutePath");
                // On this branch onCreated is handed to the callback instead of being run by this
                // method.
                activity.handleWriteAccess(absolutePath2, new CreateNoMediaCallback(activity, file, (String) folder, onCreated));
            } else {
                try {
                    // Only a true result from createNewFile queues NoMediaCreatedTask on
                    // TaskRunner. A false result means the file was not made and shows the
                    // unknown-error toast.
                    if (file.createNewFile()) {
                        TaskRunner.execute(new NoMediaCreatedTask(activity, file));
                    } else {
                        com.google.gson.internal.ContextUtils.toast(activity, sas.gallery.R.string.unknown_error_occurred, android.widget.Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    com.google.gson.internal.ContextUtils.showErrorToast(activity, e);
                }
                // Reached whether the file was made, was not made, or an exception was shown as a
                // toast.
                onCreated.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
