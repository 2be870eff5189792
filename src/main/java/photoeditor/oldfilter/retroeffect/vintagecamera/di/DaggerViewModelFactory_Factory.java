/*
 * Builds a DaggerViewModelFactory from a provider of the class-to-provider view-model map. get()
 * reads the map and constructs a new factory on every call, so any sharing comes from the
 * DoubleCheck wrapper the component puts around this factory.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerViewModelFactory_Factory implements Factory<DaggerViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public DaggerViewModelFactory_Factory(
          Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public DaggerViewModelFactory get() {
    return provideInstance(creatorsProvider);
  }

  public static DaggerViewModelFactory provideInstance(
          Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
                  creatorsProvider) {
    return new DaggerViewModelFactory(
        creatorsProvider.get());
  }

  public static DaggerViewModelFactory_Factory create(
          Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new DaggerViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Takes the map itself rather than a provider, so no lookup happens before construction.
   */
  public static DaggerViewModelFactory newDaggerViewModelFactory(
          Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new DaggerViewModelFactory(creators);
  }
}
