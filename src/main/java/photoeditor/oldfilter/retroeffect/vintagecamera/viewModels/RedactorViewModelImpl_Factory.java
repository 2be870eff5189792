/*
 * Builds RedactorViewModelImpl objects for injection from a stored Provider of UserService. get()
 * creates a new view model per call and asks the provider for the service each time. create wraps
 * a provider, and newRedactorViewModelImpl takes the service directly.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService;

public final class RedactorViewModelImpl_Factory implements Factory<RedactorViewModelImpl> {
  private final Provider<UserService> userServiceProvider;

  public RedactorViewModelImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public RedactorViewModelImpl get() {
    return provideInstance(userServiceProvider);
  }

  /**
   * The provider's get() runs before the constructor, so if it throws, no view model is built.
   */
  public static RedactorViewModelImpl provideInstance(Provider<UserService> userServiceProvider) {
    return new RedactorViewModelImpl(userServiceProvider.get());
  }

  public static RedactorViewModelImpl_Factory create(Provider<UserService> userServiceProvider) {
    return new RedactorViewModelImpl_Factory(userServiceProvider);
  }

  public static RedactorViewModelImpl newRedactorViewModelImpl(UserService userService) {
    return new RedactorViewModelImpl(userService);
  }
}
