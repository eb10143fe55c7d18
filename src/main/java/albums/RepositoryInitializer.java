package albums;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import models.MediaRepository;

import state.ComponentState;

/**
 * Supplies GalleryViewModel.repository on first access. It looks up by the MediaRepository class
 * and passes no parameters.
 */
public final class RepositoryInitializer extends Lambda implements Function0 {
  public final ComponentState componentState;

  @Override
  public final Object invoke() {
    KClass repositoryClass = Reflection.getOrCreateKotlinClass(MediaRepository.class);
    return this.componentState.get(repositoryClass, null);
  }

  public RepositoryInitializer(ComponentState componentState) {
    super(0);
    this.componentState = componentState;
  }
}
