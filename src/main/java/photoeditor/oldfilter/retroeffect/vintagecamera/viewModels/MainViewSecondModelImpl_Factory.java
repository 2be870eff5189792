/*
 * Creates MainViewSecondModelImpl instances from a Provider of UserService. The factory holds only
 * that provider. Each get() delegates to provideInstance, which pulls one UserService and
 * constructs a new view model, so repeated calls never return the same object.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService;

public final class MainViewSecondModelImpl_Factory implements Factory<MainViewSecondModelImpl> {
  private final Provider<UserService> userServiceProvider;

  public MainViewSecondModelImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MainViewSecondModelImpl get() {
    return provideInstance(userServiceProvider);
  }

  public static MainViewSecondModelImpl provideInstance(Provider<UserService> userServiceProvider) {
    return new MainViewSecondModelImpl(userServiceProvider.get());
  }

  public static MainViewSecondModelImpl_Factory create(Provider<UserService> userServiceProvider) {
    // Wraps the provider in a new factory; nothing is built yet.
    return new MainViewSecondModelImpl_Factory(userServiceProvider);
  }

  public static MainViewSecondModelImpl newMainViewSecondModelImpl(UserService userService) {
    return new MainViewSecondModelImpl(userService);
  }
}
