/*
 * Supplies MainActivityViewModelImpl objects built from Android Resources taken from a Provider.
 * Each get() goes through provideInstance, creates a fresh view model and fetches Resources anew
 * from the provider.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModelImpl_Factory implements Factory<MainActivityViewModelImpl> {
  private final Provider<Resources> resourcesProvider;

  public MainActivityViewModelImpl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MainActivityViewModelImpl get() {
    return provideInstance(resourcesProvider);
  }

  public static MainActivityViewModelImpl provideInstance(Provider<Resources> resourcesProvider) {
    return new MainActivityViewModelImpl(resourcesProvider.get());
  }

  /**
   * Only stores the provider; no view model exists until get() is called.
   */
  public static MainActivityViewModelImpl_Factory create(Provider<Resources> resourcesProvider) {
    return new MainActivityViewModelImpl_Factory(resourcesProvider);
  }

  /**
   * Builds directly from Resources already in hand, with no provider.
   */
  public static MainActivityViewModelImpl newMainActivityViewModelImpl(Resources resources) {
    return new MainActivityViewModelImpl(resources);
  }
}
