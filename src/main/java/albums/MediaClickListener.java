/*
 * Click listener for one media cell that hands its bound item to the adapter's onMediaClick
 * callback, the MediaSelectionHandler passed to MediaAdapter.
 */
package albums;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import models.Media;

public final class MediaClickListener implements View.OnClickListener {
  public final MediaAdapter adapter;
  public final Media media;

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(media, "$media");
    adapter.onMediaClick.invoke(media);
  }

  public MediaClickListener(MediaAdapter mediaAdapter, Media media) {
    this.adapter = mediaAdapter;
    this.media = media;
  }
}
