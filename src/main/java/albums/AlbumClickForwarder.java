package albums;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import models.Album;

/**
 * Album click callback that pushes the clicked album into the albumClicks subject of the
 * fragment's GalleryViewModel and returns Unit.
 */
public final class AlbumClickForwarder extends Lambda implements Function1 {
  public final AlbumSelectFragment fragment;

  @Override
  public final Object invoke(Object clicked) {
    Album it = (Album) clicked;
    Intrinsics.checkNotNullParameter(it, "it");
    GalleryViewModel viewModel = fragment.viewModel.getValue();
    // albumClicks is a BehaviorSubject, so a subscriber that attaches later still receives the
    // last clicked album.
    viewModel.albumClicks.onNext(it);
    return Unit.INSTANCE;
  }

  public AlbumClickForwarder(AlbumSelectFragment albumSelectFragment) {
    super(1);
    this.fragment = albumSelectFragment;
  }
}
