package app.gallery.media;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.base.BaseActivity;
import extensions.ActivityUtilsKt;
import app.folders.FolderUtilsKt;
import extensions.RemoveNoMediaCallback;
import data.MediaRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.Medium;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.TaskRunner;
import utils.FileUtils;

public final class ToggleFoldersVisibility extends Lambda implements Function1 {
    public final AlbumPresenter activity;
    public final String folderName;
    public final String path;

    public ToggleFoldersVisibility(AlbumPresenter activity, String path, String folderName) {
        super(1);
        this.activity = activity;
        this.path = path;
        this.folderName = folderName;
    }

    @Override
    public final Object invoke(Object confirmed) {
        // On false nothing is hidden, scanned or refreshed.
        if ((Boolean) confirmed) {
            final AlbumPresenter presenter = this.activity;
            final String folder = this.path;
            // The removal of the path from the hidden folders is queued and not awaited, so
            // scanning starts without waiting for it.
            TaskRunner.execute(new AddFavorite(presenter, folder));
            final MediaRepository mediaRepository = new MediaRepository(presenter.activity);
            final BaseActivity baseActivity = presenter.activity;
            final int grouping = FolderUtilsKt.getPrefs(baseActivity).getFolderGrouping(folder);
            final int sorting = FolderUtilsKt.getPrefs(baseActivity).getFolderSorting(folder);
            // Sorting bit 0x8 or grouping bits 0x4 or 0x80 set getProperDateTaken, which also decides
            // whether getDateTakenMap is loaded. For example, sorting 0x8 with grouping 0 gives
            // getProperDateTaken true, getProperLastModified false and getProperFileSize false.
            final boolean getProperDateTaken = (sorting & MediaRepository.SORT_BY_DATE_TAKEN) != 0x0 || (grouping & MediaRepository.GROUP_BY_DATE_TAKEN_DAILY) != 0x0 || (grouping & MediaRepository.GROUP_BY_DATE_TAKEN_MONTHLY) != 0x0;
            // Sorting bit 0x2 or grouping bits 0x2 or 0x40 set getProperLastModified, which decides
            // whether getLastModifiedMap is loaded.
            final boolean getProperLastModified = (sorting & MediaRepository.SORT_BY_LAST_MODIFIED) != 0x0 || (grouping & MediaRepository.GROUP_BY_LAST_MODIFIED_DAILY) != 0x0 || (grouping & MediaRepository.GROUP_BY_LAST_MODIFIED_MONTHLY) != 0x0;
            final boolean getProperFileSize = (sorting & MediaRepository.SORT_BY_SIZE) != 0x0;
            final boolean shouldShowHidden = FolderUtilsKt.getPrefs(baseActivity).getShouldShowHidden();
            // Maps that are not needed are passed as empty HashMaps instead of being loaded.
            final HashMap lastModifieds = getProperLastModified ? mediaRepository.getLastModifiedMap() : new HashMap<>();
            final HashMap dateTakens = getProperDateTaken ? mediaRepository.getDateTakenMap() : new HashMap<>();
            // Files are listed from folderName, while the .nomedia checks and prefs use path.
            final ArrayList files = mediaRepository.getMedia(this.folderName, false, false, getProperDateTaken, getProperLastModified, getProperFileSize, new ArrayList<>(), shouldShowHidden, true, lastModifieds, dateTakens);
            Log.e("TAG", "toggleFoldersVisibility: hidden file size" + files.size());
            // When PathUtils.containsNoMedia(folder) is true, an existing .nomedia in folder is deleted first, and the rescan
            // is handed to RemoveNoMediaCallback. If no .nomedia exists, the rescan runs at once.
            if (PathUtils.containsNoMedia(folder)) {
                final ProcessFoldersAction processFoldersAction = new ProcessFoldersAction(files, presenter);
                final File file = new File(folder, ".nomedia");
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                if (!FileUtils.pathExists(baseActivity, absolutePath, null)) {
                    processFoldersAction.invoke();
                } else {
                    final Context applicationContext = baseActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    ActivityUtilsKt.deleteUri(baseActivity, androidx.lifecycle.FileItemUtils.toFileDirItem(applicationContext, file), false, false, new RemoveNoMediaCallback(baseActivity, file, folder, processFoldersAction));
                }
            } else {
                // Otherwise every listed file is rescanned directly and any .nomedia is left in
                // place. A refresh follows only when shouldRefresh is set.
                final Iterator iterator = files.iterator();
                while (iterator.hasNext()) {
                    ActivityUtilsKt.rescanPath(baseActivity, ((Medium) iterator.next()).path, false, null);
                }
                if (presenter.config.shouldRefresh) {
                    AlbumPresenter.refresh(presenter);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
