package albums;

import androidx.lifecycle.q0_2;

import com.google.android.gms.internal.ads.wh_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import models.Album;
import models.Media;
import models.MediaFilter;

/**
 * Shared state for the album and media pickers: the current filter, the selected media, and the
 * click streams.
 */
public final class GalleryViewModel extends q0_2 implements ck.e_2 {
  public MediaFilter filter;
  public final xh.a_2<List<Media>> selectedMedia;
  public final xh.b_2<Media> mediaClicks;
  public final xh.a_2<Album> albumClicks;
  public final Lazy repository;

  public GalleryViewModel() {
    ArrayList arrayList = new ArrayList();
    xh.a_2 subject = new xh.a_2();
    // The selection starts as an empty list rather than null.
    subject.c.lazySet(arrayList);
    this.selectedMedia = subject;
    this.mediaClicks = new xh.b_2();
    this.albumClicks = new xh.a_2();
    ck.a_2 componentHost = c();
    // The repository is created on first access, not when the view model is constructed.
    this.repository = LazyKt.lazy(new RepositoryInitializer(componentHost.b));
  }

  @Override
  public final ck.a_2 c() {
    // Throws IllegalStateException when no global Koin application exists, so constructing this
    // view model before Koin starts fails.
    ck.d global = wh_2.j;
    if (global != null) {
      return global.a;
    }
    throw new IllegalStateException("KoinApplication has not been started".toString());
  }
}
