/*
 * Holds an inflated album item view and keeps it as rootView for binding.
 */
package albums;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
  public final View rootView;

  public AlbumViewHolder(View rootView) {
    super(rootView);
    this.rootView = rootView;
  }
}
