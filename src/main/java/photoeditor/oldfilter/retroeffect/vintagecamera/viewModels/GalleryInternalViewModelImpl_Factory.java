/*
 * Supplies GalleryInternalViewModelImpl objects through Dagger's Factory interface, building each
 * from a Provider of UserService. Nothing is cached: every get() makes a new view model and asks
 * the provider for a service again. Whether instances share one UserService therefore rests on
 * that provider.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService;

public final class GalleryInternalViewModelImpl_Factory implements Factory<GalleryInternalViewModelImpl> {
  private final Provider<UserService> userServiceProvider;

  public GalleryInternalViewModelImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public GalleryInternalViewModelImpl get() {
    return provideInstance(userServiceProvider);
  }

  public static GalleryInternalViewModelImpl provideInstance(Provider<UserService> userServiceProvider) {
    return new GalleryInternalViewModelImpl(userServiceProvider.get());
  }

  public static GalleryInternalViewModelImpl_Factory create(Provider<UserService> userServiceProvider) {
    return new GalleryInternalViewModelImpl_Factory(userServiceProvider);
  }

  /**
   * Skips the provider and wraps a UserService the caller already holds.
   */
  public static GalleryInternalViewModelImpl newGalleryInternalViewModelImpl(UserService userService) {
    return new GalleryInternalViewModelImpl(userService);
  }
}
