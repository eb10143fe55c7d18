/*
 * Holds the shared state of the gallery picker: the current filter, the selected media, streams of
 * media and album clicks, and a repository resolved from Koin on first use.
 */
package albums;

import androidx.lifecycle.ViewModel;

import app.inject.ComponentHost;
import app.inject.ComponentProvider;
import app.inject.ModuleLoader;

import com.google.android.gms.internal.ads.PathUtils;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import models.Album;
import models.Media;
import models.MediaFilter;
import models.MediaRepository;

public final class GalleryViewModel extends ViewModel implements ComponentProvider {
  public MediaFilter filter;
  public final BehaviorSubject<List<Media>> selectedMedia;
  public final PublishSubject<Media> mediaClicks;
  public final BehaviorSubject<Album> albumClicks;
  public final Lazy<MediaRepository> repository;

  public GalleryViewModel() {
    ArrayList emptySelection = new ArrayList();
    // Seeded with an empty list, so selectedMedia has a value for the adapters to read from the
    // start.
    BehaviorSubject subject = BehaviorSubject.createDefault(emptySelection);
    this.selectedMedia = subject;
    // As a PublishSubject, only observers subscribed at click time receive a media click.
    this.mediaClicks = PublishSubject.create();
    this.albumClicks = BehaviorSubject.create();
    // getComponent runs here, so creating this view model before Koin starts throws
    // IllegalStateException. The repository itself is resolved only when it is first read.
    this.repository = LazyKt.lazy(new RepositoryInitializer(getComponent().component));
  }

  @Override
  public final ComponentHost getComponent() {
    ModuleLoader global = PathUtils.koinApplication;
    if (global != null) {
      return global.component;
    }
    throw new IllegalStateException("KoinApplication has not been started");
  }
}
