/*
 * Fills a GalleryInternalView's view-model factory, Picasso and FirebaseAnalytics fields from
 * three Providers. The constructor or create() only stores the providers. Each injectMembers call
 * asks each provider once and hands the value to the matching static setter. The setter writes the
 * field directly, so those fields must be visible from this package.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryInternalView_MembersInjector implements MembersInjector<GalleryInternalView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public GalleryInternalView_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Works the same as the constructor and does not call get(), so the providers are resolved only
   * when injectMembers runs.
   */
  public static MembersInjector<GalleryInternalView> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Picasso> picassoProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new GalleryInternalView_MembersInjector(viewModelFactoryProvider, picassoProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(GalleryInternalView instance) {
    // Setters run in this fixed order; if a provider throws, the fields after it are left unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(GalleryInternalView instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(GalleryInternalView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectFirebaseAnalytics(GalleryInternalView instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
