package albums;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import models.Album;

/**
 * Receives a list of albums, appends it to the fragment's album adapter and redraws the whole
 * list.
 */
public final class AlbumListConsumer implements Consumer {
  public final AlbumSelectFragment owner;

  @Override
  public final void accept(Object albums) {
    List<Album> list = (List<Album>) albums;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullExpressionValue(list, "it");
    // This appends rather than replaces, so albums already in the adapter stay and a repeated
    // emission adds the same entries again.
    owner.adapter.getValue().albums.addAll(list);
    owner.adapter.getValue().notifyDataSetChanged();
  }

  public AlbumListConsumer(AlbumSelectFragment albumSelectFragment) {
    this.owner = albumSelectFragment;
  }
}
