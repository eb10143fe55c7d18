/*
 * Shows one cell per album in a RecyclerView: each holder inflates item_album, and each bind loads
 * the album cover with Glide, center-cropped, then sets the title and the media count and attaches
 * a new click listener. Items come from the albums list, which starts empty and is filled and
 * notified from outside the adapter.
 */
package albums;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.list.ClickDispatcher;
import models.Album;

import sas.gallery.R;

public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Function1<Album, Unit> onAlbumClick;
  /**
   * Starts empty, and getItemCount and onBindViewHolder read it by position, so callers must
   * notify the adapter after changing it.
   */
  public final ArrayList<Album> albums;

  public AlbumAdapter(AlbumClickForwarder onAlbumClick) {
    this.onAlbumClick = onAlbumClick;
    this.albums = new ArrayList<>();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
    Album album = albums.get(i);
    Intrinsics.checkNotNullParameter(album, "album");
    View view = holder.rootView;
    RequestBuilder request = Glide.with(view).load(album.coverPath).centerCrop();
    request.into((ImageView) view.findViewById(R.id.imageView));
    TextView textView = (TextView) view.findViewById(R.id.textAlbumName);
    String name = album.name;
    // An album whose name equals ALL_MEDIA_ALBUM_NAME gets the camera_roll string as its title
    // instead, and any other name is shown as stored.
    textView.setText(Intrinsics.areEqual(name, "ALL_MEDIA_ALBUM_NAME")
            ? view.getContext().getString(R.string.camera_roll)
            : name);
    ((TextView) view.findViewById(R.id.textMediaCount)).setText(String.valueOf(
        album.media.size()));
    // The listener is replaced on every bind, so a recycled holder reports only the album it was
    // last bound to.
    holder.itemView.setOnClickListener(new ClickDispatcher(this, album, 1));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
    View inflate = from.inflate(R.layout.item_album, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026tem_album, parent, false)");
    return new AlbumViewHolder(inflate);
  }

  @Override
  public final int getItemCount() {
    return albums.size();
  }
}
