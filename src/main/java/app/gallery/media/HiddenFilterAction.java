/*
 * Zero-argument callback for an AlbumPresenter. When hidden items should show, it reloads
 * directories through updateDirectories; otherwise it filters hidden directories out of dirs. In
 * the filtering branch it starts HiddenMediaLoader in the background with the localized hidden
 * label and the included folders. It then walks dirs, collecting the positions to remove and the
 * directories to keep. Both lists, together with path, go to UpdateAdapterRunnable on the UI
 * thread, which sends the removal notices and replaces dirs.
 */
package app.gallery.media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.base.BaseActivity;
import app.helpers.AppConfig;
import sas.gallery.models.Directory;
import app.helpers.TaskRunner;
import app.startup.ViewUtils;
import com.google.android.gms.internal.ads.PathUtils;
import sas.gallery.R;

public final class HiddenFilterAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlbumPresenter host;
    public final String path;

    @Override
    public final kotlin.Unit invoke() {
        AlbumPresenter albumPresenter = this.host;
        AppConfig config = albumPresenter.config;
        if (config.getShouldShowHidden()) {
            AlbumPresenter.updateDirectories(albumPresenter);
        } else {
            // One set serves two uses: HiddenMediaLoader receives it as its visible folders, and
            // the loop below uses it to exempt directories from removal.
            Set<String> hidden = config.getIncludedFolders();
            BaseActivity baseActivity = albumPresenter.activity;
            String hiddenLabel = baseActivity.getString(R.string.hidden);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hiddenLabel, "activity.getString(R.string.hidden)");
            TaskRunner.runInBackground(new HiddenMediaLoader(albumPresenter, hiddenLabel, hidden));
            // Integer positions in dirs, collected in ascending order as the loop meets them.
            ArrayList removedPositions = new ArrayList<>();
            Iterable dirs = albumPresenter.dirs;
            // Directories that are kept, in their original order; this list becomes the new dirs.
            ArrayList remaining = new ArrayList<>();
            int index = 0;
            for (Object item : dirs) {
                int next = index + 1;
                // index turns negative only after Integer.MAX_VALUE entries, and that case is passed
                // to ViewUtils.throwIndexOverflow.
                if (index < 0) {
                    ViewUtils.throwIndexOverflow();
                    throw null;
                }
                Directory directory = (Directory) item;
                // Positions of the matching directories are removed, the rest stay in the list.
                boolean remove = PathUtils.isHiddenByNoMedia(directory.path, new HashMap<>(), null) && !hidden.contains(directory.path);
                // Included folders are never removed, even when PathUtils.isHiddenByNoMedia returns true for them.
                if (remove) {
                    // For example, with dirs A, B and C where only B matches, removedPositions
                    // becomes [1] and remaining becomes [A, C].
                    removedPositions.add(Integer.valueOf(index));
                }
                if (!remove) {
                    remaining.add(item);
                }
                index = next;
            }
            // The list changes are handed to the UI thread, and this method never assigns
            // albumPresenter.dirs itself.
            baseActivity.runOnUiThread(new UpdateAdapterRunnable(removedPositions, albumPresenter, remaining, this.path));
        }
        return kotlin.Unit.INSTANCE;
    }

    public HiddenFilterAction(AlbumPresenter albumPresenter, String path) {
        super(0);
        this.host = albumPresenter;
        this.path = path;
    }
}
