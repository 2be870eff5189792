/*
 * Populates a MainViewSecond instance's viewModelFactory, picasso and firebaseAnalytics fields.
 * The three Providers are captured at construction or through create(). injectMembers then reads
 * each provider once per call and forwards the value to a static inject method that assigns the
 * field. Calling injectMembers twice therefore reassigns all three fields.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewSecond_MembersInjector implements MembersInjector<MainViewSecond> {
  /**
   * Typed as the general ViewModelProvider.Factory, so any factory implementation can be bound
   * here.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public MainViewSecond_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<MainViewSecond> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Picasso> picassoProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new MainViewSecond_MembersInjector(viewModelFactoryProvider, picassoProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(MainViewSecond instance) {
    // There are no null checks, so a provider that returns null stores null in the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Public and static so a single field can be set without building the injector.
   */
  public static void injectViewModelFactory(MainViewSecond instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(MainViewSecond instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectFirebaseAnalytics(MainViewSecond instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
