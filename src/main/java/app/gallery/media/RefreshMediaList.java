/*
 * Handles a confirmation for the presenter's selected media. On true, it records each selected
 * medium as a file entry and drops it from the favourites database. It then removes the selected
 * rows and media from the presenter and passes the records to the trash DAO.
 */
package app.gallery.media;

import java.util.ArrayList;
import java.util.Iterator;

import app.tabs.ActivityHolder;
import database.FavouriteDbHelper;
import sas.gallery.models.FileDirItem;
import sas.gallery.callbacks.TrashDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.Medium;

public final class RefreshMediaList extends Lambda implements Function1 {
    public final MediaListPresenter activity;

    public RefreshMediaList(MediaListPresenter activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object confirmed) {
        // A false answer leaves the selection and the lists untouched.
        if ((Boolean) confirmed) {
            final MediaListPresenter mediaListPresenter = this.activity;
            final ArrayList<FileDirItem> records = new ArrayList<>(mediaListPresenter.selectedKeys.size());
            final ArrayList<Medium> removed = new ArrayList<>(mediaListPresenter.selectedKeys.size());
            // Positions are read before anything is removed, while they still match the current
            // rows.
            final ArrayList positions = ActivityHolder.getSelectedPositions(mediaListPresenter);
            final FavouriteDbHelper favouriteDbHelper = new FavouriteDbHelper(mediaListPresenter.activity);
            final Iterator iterator = mediaListPresenter.getSelectedItems().iterator();
            while (iterator.hasNext()) {
                final Medium medium = (Medium) iterator.next();
                boolean isDirectory = false;
                final String path = medium.path;
                final String name = medium.name;
                // Each record is built from the medium's path and name, as a file.
                final FileDirItem record = new FileDirItem(path, name, isDirectory);
                records.add(record);
                removed.add(medium);
                // Favourites are removed by path, one medium at a time, inside the loop.
                favouriteDbHelper.remove(medium.path);
            }
            mediaListPresenter.removeSelectedItems(positions);
            // removeAll compares by equals, so every element equal to a selected medium leaves
            // media.
            mediaListPresenter.media.removeAll(removed);
            // The hash is taken after removeAll, so a reload that still finds the removed media
            // shows them again.
            mediaListPresenter.lastMediaHash = mediaListPresenter.media.hashCode();
            final TrashDao trashDao = mediaListPresenter.trashDao;
            // With no trashDao, neither insertItems nor deleteItems runs, but the in-memory
            // removal above has already happened.
            if (trashDao != null) {
                trashDao.insertItems(records);
            }
            if (trashDao != null) {
                // deleteItems receives the media list as it stands after removeAll, not the
                // removed items.
                trashDao.deleteItems(mediaListPresenter.media);
            }
        }
        return Unit.INSTANCE;
    }
}
