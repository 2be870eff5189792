/*
 * Injects four dependencies into a RedactorView: a view-model factory, Picasso, a Bundle and
 * FirebaseAnalytics. The providers are held from construction or create(). Each injectMembers call
 * reads every provider once and routes the value through a static setter that writes the matching
 * field. Like the MainActivity injector, it also supplies a Bundle.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedactorView_MembersInjector implements MembersInjector<RedactorView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * The Bundle's contents depend entirely on the Provider binding in the graph.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public RedactorView_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<Bundle> bundleProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.bundleProvider = bundleProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<RedactorView> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<Bundle> bundleProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new RedactorView_MembersInjector(viewModelFactoryProvider, picassoProvider, bundleProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(RedactorView instance) {
    // Runs in declaration order, so the Bundle is set third, after Picasso and before analytics. A
    // throwing get() leaves the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectViewModelFactory(RedactorView instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(RedactorView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Replaces the field reference, storing the given Bundle object as it is.
   */
  public static void injectBundle(RedactorView instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectFirebaseAnalytics(RedactorView instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
