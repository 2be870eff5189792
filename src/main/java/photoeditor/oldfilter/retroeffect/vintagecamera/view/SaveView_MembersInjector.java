/*
 * Sets a SaveView's view-model factory and FirebaseAnalytics fields from two Providers and takes
 * no Picasso. The providers are stored at construction. Each injectMembers call gets one value
 * from each provider and assigns it through the static setters.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveView_MembersInjector implements MembersInjector<SaveView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SaveView_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Builds an injector without resolving either provider; resolution waits until injectMembers
   * runs.
   */
  public static MembersInjector<SaveView> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SaveView_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(SaveView instance) {
    // The factory is set first, then analytics; if the first get() fails, both fields stay
    // unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(SaveView instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFirebaseAnalytics(SaveView instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
