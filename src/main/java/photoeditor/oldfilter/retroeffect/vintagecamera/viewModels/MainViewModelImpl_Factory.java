/*
 * Hands out MainViewModelImpl instances for injection. The UserService provider given at
 * construction is kept and read once per get(), which always returns a new view model.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService;

public final class MainViewModelImpl_Factory implements Factory<MainViewModelImpl> {
  private final Provider<UserService> userServiceProvider;

  public MainViewModelImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MainViewModelImpl get() {
    return provideInstance(userServiceProvider);
  }

  /**
   * Static, so it can build from a provider without a factory instance; get() uses it too.
   */
  public static MainViewModelImpl provideInstance(Provider<UserService> userServiceProvider) {
    return new MainViewModelImpl(userServiceProvider.get());
  }

  public static MainViewModelImpl_Factory create(Provider<UserService> userServiceProvider) {
    return new MainViewModelImpl_Factory(userServiceProvider);
  }

  /**
   * Builds from a ready UserService instead of a provider.
   */
  public static MainViewModelImpl newMainViewModelImpl(UserService userService) {
    return new MainViewModelImpl(userService);
  }
}
