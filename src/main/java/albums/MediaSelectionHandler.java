/*
 * Handles a media click from MediaAdapter: with a multi-select filter it toggles the item in
 * selectedMedia, and otherwise it publishes the item on mediaClicks. In both cases it then redraws
 * that item's cell.
 */
package albums;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import models.Media;
import models.MediaFilter;

public final class MediaSelectionHandler extends Lambda implements Function1 {
  public final MediaSelectFragment fragment;

  @Override
  public final Object invoke(Object clicked) {
    Media it = (Media) clicked;
    Intrinsics.checkNotNullParameter(it, "it");
    GalleryViewModel viewModel = fragment.viewModel.getValue();
    boolean multiSelect = false;
    MediaFilter mediaFilter = viewModel.filter;
    // A null filter counts as single-select.
    if (mediaFilter != null && mediaFilter.multiSelect) {
      multiSelect = true;
    }
    // in multi-select mode a click toggles the selection, otherwise it is forwarded
    if (multiSelect) {
      BehaviorSubject<List<Media>> selection = viewModel.selectedMedia;
      List<Media> selected = selection.getValue();
      if (selected != null) {
        if (selected.contains(it)) {
          selected.remove(it);
        } else {
          selected.add(it);
        }
        // The list is changed in place and the same instance is pushed again, so subscribers see
        // the new contents through the reference they already hold.
        selection.onNext(selected);
      }
    } else {
      viewModel.mediaClicks.onNext(it);
    }
    // indexOf matches by equals and finds only the first match, and -1 means the item is not in
    // the list, so nothing is redrawn.
    int indexOf = fragment.getMediaAdapter().mediaList.indexOf(it);
    if (indexOf != -1) {
      fragment.getMediaAdapter().notifyItemChanged(indexOf);
    }
    return Unit.INSTANCE;
  }

  public MediaSelectionHandler(MediaSelectFragment mediaSelectFragment) {
    super(1);
    this.fragment = mediaSelectFragment;
  }
}
