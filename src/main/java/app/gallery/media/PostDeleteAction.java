/*
 * Zero-argument callback that ProcessSelectionAction starts in the background. When skipDuplicates
 * is true, it looks up the parent folder of the first selected medium in the directory table and,
 * if found, copies that row into the hidden-directory table. When false, it sets the static
 * MediaActivity.hiddenFilterActive flag.
 */
package app.gallery.media;

import app.base.BaseActivity;
import app.folders.FolderUtilsKt;
import sas.gallery.models.Medium;
import com.google.android.gms.internal.ads.PathUtils;
import sas.gallery.activity.MediaActivity;

public final class PostDeleteAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final boolean skipDuplicates;
    public final MediaListPresenter owner;

    @Override
    public final kotlin.Unit invoke() {
        if (this.skipDuplicates) {
            MediaListPresenter owner = this.owner;
            // Only the first selected medium's parent is checked, and an empty selection throws
            // here.
            if (FolderUtilsKt.getDirectoryDao(owner.activity).getByPath(PathUtils.getParentPath(((Medium) owner.getSelectedItems().get(0)).path)) != null) {
                BaseActivity baseActivity = owner.activity;
                // The row is fetched again rather than reused from the null check above.
                FolderUtilsKt.getHiddenDirectoryDao(baseActivity).insert(FolderUtilsKt.getDirectoryDao(baseActivity).getByPath(PathUtils.getParentPath(((Medium) owner.getSelectedItems().get(0)).path)).toHiddenDirectory());
            }
        } else {
            MediaActivity.hiddenFilterActive = true;
        }
        return kotlin.Unit.INSTANCE;
    }

    public PostDeleteAction(MediaListPresenter mediaListPresenter, boolean skipDuplicates) {
        super(0);
        this.skipDuplicates = skipDuplicates;
        this.owner = mediaListPresenter;
    }
}
