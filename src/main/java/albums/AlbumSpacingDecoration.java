package albums;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.inject.ComponentHost;
import app.inject.ComponentProvider;
import app.inject.ModuleLoader;

import com.google.android.gms.internal.ads.PathUtils;

import kotlin.jvm.internal.Intrinsics;

import sas.gallery.R;

/**
 * Gives every album cell the same album_margin inset on all four sides, read once in pixels when
 * constructed, and exposes the Koin component from the global application holder.
 */
public final class AlbumSpacingDecoration extends RecyclerView.ItemDecoration implements ComponentProvider {
  public final int margin;

  @Override
  public final ComponentHost getComponent() {
    // A null global holder means Koin has not started, and this throws IllegalStateException
    // rather than returning null.
    ModuleLoader global = PathUtils.koinApplication;
    if (global != null) {
      return global.component;
    }
    throw new IllegalStateException("KoinApplication has not been started");
  }

  public AlbumSpacingDecoration(Context context) {
    Resources resources = context.getResources();
    this.margin = resources.getDimensionPixelSize(R.dimen.album_margin);
  }

  @Override
  public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(rect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(recyclerView, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    int margin = this.margin;
    // Neighbouring cells each add their own inset, so with a margin of 8 px two cells are 16 px
    // apart while the list edge gets 8 px.
    rect.top = margin;
    rect.left = margin;
    rect.right = margin;
    rect.bottom = margin;
  }
}
