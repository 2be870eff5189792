/*
 * Supplies SaveViewModelImpl objects from a Provider of UserService held in a final field. Every
 * get() makes a new view model with a service freshly taken from the provider.
 * newSaveViewModelImpl does the same from a UserService passed in.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService;

public final class SaveViewModelImpl_Factory implements Factory<SaveViewModelImpl> {
  private final Provider<UserService> userServiceProvider;

  public SaveViewModelImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SaveViewModelImpl get() {
    return provideInstance(userServiceProvider);
  }

  public static SaveViewModelImpl provideInstance(Provider<UserService> userServiceProvider) {
    return new SaveViewModelImpl(userServiceProvider.get());
  }

  public static SaveViewModelImpl_Factory create(Provider<UserService> userServiceProvider) {
    // Same as the constructor, as a static entry point.
    return new SaveViewModelImpl_Factory(userServiceProvider);
  }

  public static SaveViewModelImpl newSaveViewModelImpl(UserService userService) {
    return new SaveViewModelImpl(userService);
  }
}
