package yl;

import albums.GalleryViewModel;

import app.config.ComponentModule;
import app.config.ScopeType;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

import models.MediaRepository;

import module.ModuleDescriptor;

/**
 * The app's modules: the picker's GalleryViewModel (made anew for each ViewModelStore that asks, as a
 * view model definition is) and its models.MediaRepository (which keeps no state, so it is made per
 * view model, on the Context the container holds).
 */
public final class AppModules {
    public static final ModuleDescriptor module = new ModuleDescriptor();
    public static final ModuleDescriptor secondaryModule = new ModuleDescriptor();

    static {
        ComponentModule<GalleryViewModel> viewModel = new ComponentModule<>(Reflection.getOrCreateKotlinClass(GalleryViewModel.class));
        viewModel.definition = (scope, parameters) -> new GalleryViewModel();
        viewModel.kind = ScopeType.Factory;
        module.modules.add(viewModel);

        ComponentModule<MediaRepository> repository = new ComponentModule<>(Reflection.getOrCreateKotlinClass(MediaRepository.class));
        repository.definition = (scope, parameters) -> new MediaRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null));
        repository.kind = ScopeType.Factory;
        secondaryModule.modules.add(repository);
    }
}
