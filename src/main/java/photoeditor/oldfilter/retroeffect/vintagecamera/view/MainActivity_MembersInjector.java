/*
 * Sets a MainActivity's fragment injector, view-model factory and Bundle from three Providers.
 * create() and the constructor only store the providers. injectMembers asks each provider for one
 * value and passes it to a static setter that assigns the activity's field directly. The static
 * setters can also be called alone to set a single field without touching the providers.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import photoeditor.oldfilter.retroeffect.vintagecamera.di.DaggerViewModelFactory;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Typed to Fragment, so the injector it yields dispatches injection for Fragment instances.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DaggerViewModelFactory> viewmodelFactoryProvider;

  private final Provider<Bundle> bundleProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DaggerViewModelFactory> viewmodelFactoryProvider, Provider<Bundle> bundleProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewmodelFactoryProvider = viewmodelFactoryProvider;
    this.bundleProvider = bundleProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DaggerViewModelFactory> viewmodelFactoryProvider, Provider<Bundle> bundleProvider) {
    return new MainActivity_MembersInjector(fragmentInjectorProvider, viewmodelFactoryProvider, bundleProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this fixed order; if one provider's get() throws, the fields after it keep
    // their previous values.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewmodelFactory(instance, viewmodelFactoryProvider.get());
    injectBundle(instance, bundleProvider.get());
  }

  public static void injectFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewmodelFactory(MainActivity instance,
      DaggerViewModelFactory viewmodelFactory) {
    instance.viewmodelFactory = viewmodelFactory;
  }

  public static void injectBundle(MainActivity instance, Bundle bundle) {
    instance.bundle = bundle;
  }
}
