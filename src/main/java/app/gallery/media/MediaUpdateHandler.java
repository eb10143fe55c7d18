/*
 * Boolean callback that, on true, removes the MediaAdapter's selected media. It builds FileDirItem
 * records for them and drops their paths from the favourites table. It then removes them from the
 * adapter's rows and from media, and updates the stored media hash. Finally it hands the records
 * and the remaining media to the TrashDao callback. On false it does nothing.
 */
package app.gallery.media;

import android.util.Log;

import java.util.ArrayList;

import sas.gallery.models.FileDirItem;
import database.FavouriteDbHelper;
import sas.gallery.models.Medium;
import app.tabs.ActivityHolder;
import sas.gallery.callbacks.TrashDao;

public final class MediaUpdateHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final MediaAdapter owner;

    @Override
    public final kotlin.Unit invoke(Boolean result) {
        boolean confirmed = result.booleanValue();
        if (confirmed) {
            MediaAdapter adapter = this.owner;
            // Both lists are sized to the selection count, which sets only their initial capacity.
            ArrayList<FileDirItem> records = new ArrayList<>(adapter.selectedKeys.size());
            ArrayList removed = new ArrayList<>(adapter.selectedKeys.size());
            // Positions are read before any removal, so they still match the adapter's current
            // rows.
            ArrayList positions = ActivityHolder.getSelectedItemPositions(adapter);
            FavouriteDbHelper favouriteDbHelper = new FavouriteDbHelper(adapter.activity);
            for (Medium next : adapter.getSelectedItems()) {
                records.add(new FileDirItem(next.path, next.name));
                removed.add(next);
                favouriteDbHelper.remove(next.path);
            }
            Log.d("RefreshMedia1234", "updatePhotoVideoDirectoryPath: CalledUpdated  Destiamtion ---> " + confirmed);
            // Rows are removed from the view first and then from media, where removeAll matches by
            // equals.
            adapter.removeSelectedItems(positions);
            adapter.media.removeAll(removed);
            // The hash is taken after the selected media are removed, so a reload that still finds
            // them shows them again.
            adapter.setLastMediaHash(adapter.media.hashCode());
            // callback is read once, so both calls below use the same instance.
            TrashDao trashdao = adapter.callback;
            if (trashdao != null) {
                trashdao.insertItems(records);
            }
            if (trashdao != null) {
                // insertItems gets only the removed records, while deleteItems receives the whole
                // remaining media list.
                trashdao.deleteItems(adapter.media);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public MediaUpdateHandler(MediaAdapter adapter) {
        super(1);
        this.owner = adapter;
    }
}
