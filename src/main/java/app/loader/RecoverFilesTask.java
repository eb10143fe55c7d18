package app.loader;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.folders.MediaFileHelper;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;

/**
 * Recovers the chosen photos: copies each into the Recovered Photos folder of the shared
 * Pictures folder (a free name when one is taken), has the MediaStore scan the copies, then
 * reports how many were recovered.
 */
public final class RecoverFilesTask extends AsyncTask<String, Void, Integer> {
    /** The Recovered Photos folder of the shared Pictures folder. */
    public static File recoveredFolder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/Recovered Photos");
    }

    private final RecoverPhotoDateWiseActivity activity;
    private final ArrayList<String> paths;
    private final Function1<Integer, ?> listener;

    public RecoverFilesTask(RecoverPhotoDateWiseActivity activity, ArrayList<String> paths, Function1<Integer, ?> listener) {
        this.activity = activity;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog("");
    }

    @Override
    protected Integer doInBackground(String... params) {
        File folder = recoveredFolder();
        folder.mkdirs();
        ArrayList<String> copies = new ArrayList<>();
        for (String path : paths) {
            File target = activity.getUniqueFile(new File(folder, new File(path).getName()));
            try {
                FilesKt.copyTo(new File(path), target, false, 8192);
                copies.add(target.getPath());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        MediaFileHelper.rescanPaths(activity, copies);
        return copies.size();
    }

    @Override
    protected void onPostExecute(Integer count) {
        listener.invoke(count);
    }
}
