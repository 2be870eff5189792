/*
 * Assigns a MainView's view-model factory, Picasso instance and FirebaseAnalytics handle from
 * injected Providers. Construction only keeps the providers, and the work happens in
 * injectMembers. It calls get() on each provider in turn and hands the result to the matching
 * static setter. Because the setters write the fields directly, MainView must declare them
 * non-private in this package.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainView_MembersInjector implements MembersInjector<MainView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public MainView_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Same as calling the constructor, but the result is returned as the MembersInjector interface
   * type.
   */
  public static MembersInjector<MainView> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new MainView_MembersInjector(viewModelFactoryProvider, picassoProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(MainView instance) {
    // The order is factory, Picasso, analytics; an exception from one get() stops the rest from
    // being assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(MainView instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(MainView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectFirebaseAnalytics(MainView instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
