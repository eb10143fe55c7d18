/*
 * Opens the date-wise recover screen for a clicked grid position.
 */
package app.gallery.callbacks;

import android.content.Intent;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sas.gallery.models.MediaItem;
import sas.gallery.models.Medium;
import sas.gallery.models.SectionHeader;
import sas.gallery.activity.RecoverPhotoDateWiseActivity;
import sas.gallery.activity.RecoverPhotoNewActivity;

public final class RecoverItemClickHandler extends Lambda implements Function1 {
    public final RecoverPhotoNewActivity activity;

    public RecoverItemClickHandler(RecoverPhotoNewActivity recoverPhotoNewActivity) {
        super(1);
        this.activity = recoverPhotoNewActivity;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument must be an Integer index into the static RecoverPhotoNewActivity.mediaItems
        // list; any other type fails the casts below.
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("ItemClick", "setupAdapter: item Position " + it);
        Log.d("ItemClick", "setupAdapter: item object " + RecoverPhotoNewActivity.mediaItems.get(((Integer) it).intValue()));

        // The list is static, so every handler reads the same shared list, and an index outside it
        // throws from get.
        Object mediaItem = RecoverPhotoNewActivity.mediaItems.get(((Integer) it).intValue());
        Intrinsics.checkNotNullExpressionValue(mediaItem, "mMedia[it as Int]");
        MediaItem item = (MediaItem) mediaItem;

        RecoverPhotoNewActivity context = activity;
        // Any item that is not a SectionHeader is cast to Medium. Both kinds open the date-wise
        // screen with their folder.
        String path = (item instanceof SectionHeader ? ((SectionHeader) item).path : ((Medium) item).parentPath);

        // The folder travels to the new screen as the "path" extra; a null path is passed through
        // as it is.
        context.startActivity(new Intent(context, RecoverPhotoDateWiseActivity.class).putExtra("path", path));

        return Unit.INSTANCE;
    }
}
