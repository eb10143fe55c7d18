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

    @Override // mi.l_2
    public final kotlin.Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        if (booleanValue) {
            MediaAdapter aVar = this.owner;
            // Both lists are presized to the selection count; a false result changes nothing.
            ArrayList<FileDirItem> arrayList = new ArrayList<>(aVar.selectedKeys.size());
            ArrayList arrayList2 = new ArrayList<>(aVar.selectedKeys.size());
            // Positions are read before removeSelectedItems and media.removeAll, while they still
            // match the list.
            ArrayList n = ActivityHolder.getSelectedItemPositions(aVar);
            FavouriteDbHelper dVar = new FavouriteDbHelper(aVar.activity);
            for (Medium next : aVar.getSelectedItems()) {
                arrayList.add(new FileDirItem(next.path, next.name));
                arrayList2.add(next);
                dVar.remove(next.path);
            }
            Log.d("RefreshMedia1234", "updatePhotoVideoDirectoryPath: CalledUpdated  Destiamtion ---> " + booleanValue);
            aVar.removeSelectedItems(n);
            aVar.media.removeAll(arrayList2);
            // The hash is taken after the selected media are removed, so a reload that still finds
            // them shows them again.
            aVar.setLastMediaHash(aVar.media.hashCode());
            TrashDao trashdao = aVar.callback;
            if (trashdao != null) {
                // The trash gets the removed items first, and deleteItems then receives the
                // remaining media; a null callback skips both.
                trashdao.insertItems(arrayList);
            }
            if (trashdao != null) {
                trashdao.deleteItems(aVar.media);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public MediaUpdateHandler(MediaAdapter aVar) {
        super(1);
        this.owner = aVar;
    }
}
