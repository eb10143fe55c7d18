package albums;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import models.MediaRepository;

/**
 * Supplies GalleryViewModel.repository on first access. It looks up by the MediaRepository class
 * and passes null for both other arguments.
 */
public final class RepositoryInitializer extends Lambda implements Function0 {
  public final lk.b_2 componentState;

  @Override
  public final Object invoke() {
    ClassReference repositoryClass = Reflection.getOrCreateKotlinClass(MediaRepository.class);
    return this.componentState.b(null, repositoryClass, null);
  }

  public RepositoryInitializer(lk.b_2 componentState) {
    super(0);
    this.componentState = componentState;
  }
}
