/*
 * Shows one rounded, center-cropped thumbnail per item in mediaList and marks the items found in
 * the view model's selection with a mask. Each bind loads the image with Glide using a placeholder
 * and full disk caching, reads the current selectedMedia value, and sets a listener that passes
 * the item to the MediaSelectionHandler given at construction.
 */
package albums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import models.Media;

import sas.gallery.R;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Function1<Media, Unit> onMediaClick;
  /**
   * This field is not final, so it can be replaced as a whole, after which the adapter must be
   * notified because nothing here does so.
   */
  public List<Media> mediaList;

  public MediaAdapter(MediaSelectionHandler handler) {
    this.onMediaClick = handler;
    this.mediaList = new ArrayList();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    Media item = mediaList.get(i);
    MediaViewHolder holder = (MediaViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(item, "media");
    RequestOptions options = new RequestOptions().placeholder(R.drawable.image_placeholder);
    BaseRequestOptions placeholder = options.diskCacheStrategy(DiskCacheStrategy.ALL);
    Intrinsics.checkNotNullExpressionValue(placeholder, "RequestOptions().placeho\u2026gy(DiskCacheStrategy.ALL)");
    BaseRequestOptions requestOptions = (RequestOptions) placeholder;
    requestOptions.centerCrop();

    View view = holder.root;
    BaseRequestOptions request = Glide
            .with(view)
            .load(item.path)
            .apply(requestOptions);
    Intrinsics.checkNotNullExpressionValue(request, "with(view).load(media.path).apply(options)");
    // getDimension returns pixels as a float and the cast truncates, so 12.75 px becomes a radius
    // of 12.
    int cornerRadius = (int) view.getResources().getDimension(R.dimen.rounded_corner_radius_big);
    // CenterCrop is listed before RoundedCorners, so the corners are rounded on the already
    // cropped bitmap.
    BaseRequestOptions roundedRequest = request
            .transform(new CenterCrop(), new RoundedCorners(cornerRadius));

    Intrinsics.checkNotNullExpressionValue(roundedRequest,
            "builder.transform(Center\u2026dedCorners(cornerRadius))");

    ((RequestBuilder) roundedRequest).into((ImageView) view.findViewById(R.id.imageMedia));
    LinearLayout selectMask = (LinearLayout) view.findViewById(R.id.viewSelectMask);

    // The selection is read only at bind time, so a selection change appears once the item is
    // rebound, as MediaSelectionHandler does with notifyItemChanged.
    GalleryViewModel viewModel = holder.viewModel.getValue();
    BehaviorSubject selection = viewModel.selectedMedia;
    Object selected = selection.getValue();
    // Throws if the subject holds no value, and GalleryViewModel seeds it with an empty list.
    Intrinsics.checkNotNull(selected);
    // The mask shows only on items found in the selection by equals.
    selectMask.setVisibility(!((List) selected).contains(item) ? View.GONE : View.VISIBLE);

    // A new listener per bind captures the item, so a recycled holder reports the item it was last
    // bound to.
    holder.itemView.setOnClickListener(new MediaClickListener(this, item));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    Context context = viewGroup.getContext();
    View inflate = LayoutInflater.from(context)
            .inflate(R.layout.item_media, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflate,
            "from(parent.context)\n   \u2026tem_media, parent, false)");
    return new MediaViewHolder(inflate);
  }

  @Override
  public final int getItemCount() {
    return mediaList.size();
  }
}
