/*
 * Wires the app's object graph: a root component built from a ServicesModule holds app-wide
 * providers, and per-screen subcomponents read those providers to fill fields of MainActivity and
 * its five fragment views. initialize() links providers in dependency order, from network and
 * storage pieces up to UserService, the view models and one view-model factory; most are wrapped
 * in DoubleCheck, so each is created on first get() and reused. inject(App) hands the App
 * dispatching injectors, where MainActivity maps to its subcomponent builder, whose subcomponent
 * then hands out a fragment injector keyed by view class. Subcomponents are inner classes, so
 * every screen reads the same root-level instances.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import photoeditor.oldfilter.retroeffect.vintagecamera.App;
import photoeditor.oldfilter.retroeffect.vintagecamera.App_MembersInjector;
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.ApiRepository;
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.LocalRepository;
import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.GalleryInternalView;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.GalleryInternalView_MembersInjector;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.KotlinHelper;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainActivity;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainActivity_MembersInjector;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainView;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainViewSecond;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainViewSecond_MembersInjector;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainView_MembersInjector;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.RedactorView;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.RedactorView_MembersInjector;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.SaveView;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.SaveView_MembersInjector;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.GalleryInternalViewModelImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.GalleryInternalViewModelImpl_Factory;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainActivityViewModelImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainActivityViewModelImpl_Factory;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewModelImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewModelImpl_Factory;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewSecondModelImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewSecondModelImpl_Factory;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl_Factory;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.SaveViewModelImpl;
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.SaveViewModelImpl_Factory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of the six builder providers returns a new builder on every get(), so every injection
   * starts from an unseeded builder.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<MainViewComponent.Builder> mainViewComponentBuilderProvider;

  private Provider<RedactorComponent.Builder> redactorComponentBuilderProvider;

  private Provider<SaveComponent.Builder> saveComponentBuilderProvider;

  private Provider<MainViewSecondComponent.Builder> mainViewSecondComponentBuilderProvider;

  private Provider<GalleryInternalComponent.Builder> galleryInternalComponentBuilderProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<AutorizationInterceptor> netModuleProvider;

  private Provider<HttpLoggingInterceptor> loggingModuleProvider;

  private Provider<OkHttpClient> okHttpBuilderProvider;

  private Provider<ApiRepository> apiRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<KotlinHelper> helperProvider;

  private Provider<LocalRepository> localRepositoryProvider;

  private Provider<UserService> userServiceProvider;

  /**
   * The six view-model factories are held as their concrete factory types and are not
   * DoubleCheck-wrapped, so this component adds no caching to them.
   */
  private MainActivityViewModelImpl_Factory mainActivityViewModelImplProvider;

  private MainViewModelImpl_Factory mainViewModelImplProvider;

  private RedactorViewModelImpl_Factory redactorViewModelImplProvider;

  private SaveViewModelImpl_Factory saveViewModelImplProvider;

  private MainViewSecondModelImpl_Factory mainViewSecondModelImplProvider;

  private GalleryInternalViewModelImpl_Factory galleryInternalViewModelImplProvider;

  /**
   * Values are providers, not view models, so obtaining the map creates no view model by itself.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * DoubleCheck-wrapped, so every screen injected through this component receives the same factory
   * instance.
   */
  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * Also DoubleCheck-wrapped: MainActivity and RedactorView are both given this one Bundle object,
   * so what one puts into it the other can read.
   */
  private Provider<Bundle> bundleProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * All provider wiring happens here, once, after Builder.build() has checked that servicesModule
   * is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Call servicesModule(...) on the returned builder, then build(); inject(App) can be used on the
   * result.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Generic types are invariant, so Provider<MainActivitySubcomponent.Builder> cannot be stored as
   * a Provider of AndroidInjector.Factory without the raw cast, whose unchecked warning is
   * suppressed. The immutable result holds exactly one entry, for MainActivity.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>,
          Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            singletonMap(
            MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  /**
   * Builds a new injector and a new map on each call, with an empty string-keyed map, so
   * MainActivity is the only Activity class that has a factory.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<? extends Activity>>>emptyMap());
  }

  /**
   * Both maps are empty, so this injector holds no factory for any Service; the broadcast receiver
   * injector below is built the same empty way.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Assignment order matters: each create() call captures the current value of the provider fields
   * it is given, so a provider must be assigned before any provider that depends on it, or null
   * would be captured. For example okHttpBuilderProvider is created after netModuleProvider and
   * loggingModuleProvider, and userServiceProvider after both repository providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A fresh builder per get() means one injection's seed instance is never left in the builder
    // used by the next.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    this.mainViewComponentBuilderProvider =
        new Provider<MainViewComponent.Builder>() {
          @Override
          public MainViewComponent.Builder get() {
            return new MainViewComponentBuilder();
          }
        };

    this.redactorComponentBuilderProvider =
        new Provider<RedactorComponent.Builder>() {
          @Override
          public RedactorComponent.Builder get() {
            return new RedactorComponentBuilder();
          }
        };

    this.saveComponentBuilderProvider =
        new Provider<SaveComponent.Builder>() {
          @Override
          public SaveComponent.Builder get() {
            return new SaveComponentBuilder();
          }
        };

    this.mainViewSecondComponentBuilderProvider =
        new Provider<MainViewSecondComponent.Builder>() {
          @Override
          public MainViewSecondComponent.Builder get() {
            return new MainViewSecondComponentBuilder();
          }
        };

    this.galleryInternalComponentBuilderProvider =
        new Provider<GalleryInternalComponent.Builder>() {
          @Override
          public GalleryInternalComponent.Builder get() {
            return new GalleryInternalComponentBuilder();
          }
        };

    // DoubleCheck caches the first result, so the module's resources method runs at most once for
    // this component.
    this.resourcesProvider =
            DoubleCheck.provider(
                    ServicesModule_ResourcesFactory.create(
                            builder.servicesModule));

    // Only MainActivityViewModelImpl takes Resources; the other five view-model factories take
    // UserService.
    this.mainActivityViewModelImplProvider =
        MainActivityViewModelImpl_Factory.create(resourcesProvider);

    // Network chain: the interceptor and logging providers feed okHttpBuilderProvider, which feeds
    // apiRepositoryProvider; all are cached, so one OkHttpClient is built with both interceptors
    // passed in.
    this.netModuleProvider =
        DoubleCheck.provider(
            ServicesModule_NetModuleFactory.create(builder.servicesModule));

    this.loggingModuleProvider =
        DoubleCheck.provider(
            ServicesModule_LoggingModuleFactory.create(builder.servicesModule));

    this.okHttpBuilderProvider =
        DoubleCheck.provider(
            ServicesModule_OkHttpBuilderFactory.create(
                builder.servicesModule, netModuleProvider, loggingModuleProvider));

    this.apiRepositoryProvider =
        DoubleCheck.provider(
            ServicesModule_ApiRepositoryFactory.create(
                builder.servicesModule, okHttpBuilderProvider));

    this.gsonProvider = DoubleCheck.provider(ServicesModule_GsonFactory.create(builder.servicesModule));

    this.helperProvider =
        DoubleCheck.provider(ServicesModule_HelperFactory.create(builder.servicesModule));

    // Storage chain: cached Gson and helper providers are passed to the local repository factory,
    // which is cached in turn.
    this.localRepositoryProvider =
        DoubleCheck.provider(
            ServicesModule_LocalRepositoryFactory.create(
                builder.servicesModule, gsonProvider, helperProvider));

    // Combines both repositories; being cached, every get() returns the same UserService, and the
    // five view-model factories below all receive this one provider.
    this.userServiceProvider =
        DoubleCheck.provider(
            ServicesModule_UserServiceFactory.create(
                builder.servicesModule, apiRepositoryProvider, localRepositoryProvider));

    this.mainViewModelImplProvider =
        MainViewModelImpl_Factory.create(userServiceProvider);

    this.redactorViewModelImplProvider =
        RedactorViewModelImpl_Factory.create(userServiceProvider);

    this.saveViewModelImplProvider = SaveViewModelImpl_Factory.create(userServiceProvider);

    this.mainViewSecondModelImplProvider =
        MainViewSecondModelImpl_Factory.create(userServiceProvider);

    this.galleryInternalViewModelImplProvider =
        GalleryInternalViewModelImpl_Factory.create(userServiceProvider);

    // Six entries, matching the size hint passed to builder(6); the raw Provider casts let each
    // typed factory sit in a map whose values are declared as Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
            .put(MainActivityViewModelImpl.class, ((Provider) mainActivityViewModelImplProvider))
            .put(MainViewModelImpl.class, ((Provider) mainViewModelImplProvider))
            .put(RedactorViewModelImpl.class, ((Provider) redactorViewModelImplProvider))
            .put(SaveViewModelImpl.class, ((Provider) saveViewModelImplProvider))
            .put(MainViewSecondModelImpl.class, ((Provider) mainViewSecondModelImplProvider))
            .put(
                GalleryInternalViewModelImpl.class,
                ((Provider) galleryInternalViewModelImplProvider))
            .build();

    // Cached, so the view-model map is read once, when the first screen asks for the factory, and
    // that single factory is injected everywhere.
    this.daggerViewModelFactoryProvider =
        DoubleCheck.provider(
            DaggerViewModelFactory_Factory.create(
                mapOfClassOfAndProviderOfViewModelProvider));

    // Bundle, Picasso and FirebaseAnalytics are cached too, so each screen that receives one gets
    // the same instance as the others.
    this.bundleProvider =
        DoubleCheck.provider(ServicesModule_BundleFactory.create(builder.servicesModule));

    this.picassoProvider =
        DoubleCheck.provider(
            ServicesModule_PicassoFactory.create(builder.servicesModule));

    this.firebaseAnalyticsProvider =
        DoubleCheck.provider(
            ServicesModule_FirebaseAnalyticsFactory.create(
                        builder.servicesModule));
  }

  /**
   * Fills the App's three dispatching injectors; only the Activity one has any entry.
   */
  @Override
  public void inject(App instance) {
    injectApp(instance);
  }

  /**
   * New injector objects are built on every call rather than cached in the component.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectDispatchingServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    App_MembersInjector.injectDispatchingBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    return instance;
  }

  /**
   * Collects module instances before build(); servicesModule is the only module the component
   * keeps.
   */
  public static final class Builder {
    private ServicesModule servicesModule;

    private Builder() {}

    public AppComponent build() {
      // Fails fast with IllegalStateException naming ServicesModule when servicesModule(...) was
      // never called, before any provider is wired.
      if (servicesModule == null) {
        throw new IllegalStateException(ServicesModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated The module instance is not used by the component; this method only checks for null.
     */
    @Deprecated
    public Builder objectsModule(ObjectsModule objectsModule) {
      Preconditions.checkNotNull(objectsModule);
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      // Passing null throws NullPointerException here, from checkNotNull, rather than later at
      // build().
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }
  }

  /**
   * Each screen's builder follows the same pattern: seedInstance stores the non-null target,
   * build() refuses to run without it, and the resulting implementation ignores the builder and
   * reads the outer component's providers.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivitySubcomponent build() {
      // build() before seedInstance(...) throws IllegalStateException; seedInstance(null) throws
      // earlier, from checkNotNull.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class MainViewComponentBuilder extends MainViewComponent.Builder {
    private MainView seedInstance;

    @Override
    public MainViewComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainView.class.getCanonicalName() + " must be set");
      }
      return new MainViewComponentImpl(this);
    }

    @Override
    public void seedInstance(MainView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }
  }

  private final class RedactorComponentBuilder extends RedactorComponent.Builder {
    private RedactorView seedInstance;

    @Override
    public RedactorComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RedactorView.class.getCanonicalName() + " must be set");
      }
      return new RedactorComponentImpl(this);
    }

    @Override
    public void seedInstance(RedactorView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }
  }

  private final class SaveComponentBuilder extends SaveComponent.Builder {
    private SaveView seedInstance;

    @Override
    public SaveComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SaveView.class.getCanonicalName() + " must be set");
      }
      return new SaveComponentImpl(this);
    }

    @Override
    public void seedInstance(SaveView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }
  }

  private final class MainViewSecondComponentBuilder
      extends MainViewSecondComponent.Builder {
    private MainViewSecond seedInstance;

    @Override
    public MainViewSecondComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainViewSecond.class.getCanonicalName() + " must be set");
      }
      return new MainViewSecondComponentImpl(this);
    }

    @Override
    public void seedInstance(MainViewSecond second) {
      this.seedInstance = Preconditions.checkNotNull(second);
    }
  }

  private final class GalleryInternalComponentBuilder
      extends GalleryInternalComponent.Builder {
    private GalleryInternalView seedInstance;

    @Override
    public GalleryInternalComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            GalleryInternalView.class.getCanonicalName() + " must be set");
      }
      return new GalleryInternalComponentImpl(this);
    }

    @Override
    public void seedInstance(GalleryInternalView view) {
      this.seedInstance = Preconditions.checkNotNull(view);
    }
  }

  /**
   * Inner class, so it reads the outer component's cached providers directly; the constructor does
   * not use the builder or the seed it holds.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    /**
     * Maps each of the five fragment view classes to its subcomponent builder provider; the raw
     * casts are needed for the same invariance reason as the Activity map, and newMapBuilder(5) is
     * sized for exactly these entries.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
          newMapBuilder(5)
              .put(
                  MainView.class,
                  ((Provider) mainViewComponentBuilderProvider))
              .put(
                  RedactorView.class,
                  ((Provider) redactorComponentBuilderProvider))
              .put(
                  SaveView.class, ((Provider) saveComponentBuilderProvider))
              .put(
                  MainViewSecond.class,
                  ((Provider) mainViewSecondComponentBuilderProvider))
              .put(
                  GalleryInternalView.class,
                  ((Provider) galleryInternalComponentBuilderProvider))
              .build();
    }

    /**
     * Rebuilt on every call from the five-entry class map and an empty string-keyed map, so a
     * fragment class not among those five has no factory here.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The fragment injector is built new for this activity, while the view-model factory and
     * Bundle come from cached providers, so the same objects also reach the fragment views.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectViewmodelFactory(
          instance, daggerViewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectBundle(instance, bundleProvider.get());
      return instance;
    }
  }

  private final class MainViewComponentImpl implements MainViewComponent {
    private MainViewComponentImpl(MainViewComponentBuilder builder) {}

    @Override
    public void inject(MainView view) {
      injectMainView(view);
    }

    /**
     * Gets the shared view-model factory, Picasso and FirebaseAnalytics; whichever screen calls
     * get() first creates each one, and later screens reuse it.
     */
    private MainView injectMainView(MainView instance) {
      MainView_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      MainView_MembersInjector.injectPicasso(instance, picassoProvider.get());
      MainView_MembersInjector.injectFirebaseAnalytics(
          instance, firebaseAnalyticsProvider.get());
      return instance;
    }
  }

  private final class RedactorComponentImpl implements RedactorComponent {
    private RedactorComponentImpl(RedactorComponentBuilder builder) {}

    @Override
    public void inject(RedactorView view) {
      injectRedactorView(view);
    }

    /**
     * Same fields as MainView plus the Bundle, which is the same instance MainActivity receives.
     */
    private RedactorView injectRedactorView(RedactorView instance) {
      RedactorView_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      RedactorView_MembersInjector.injectPicasso(instance, picassoProvider.get());
      RedactorView_MembersInjector.injectBundle(instance, bundleProvider.get());
      RedactorView_MembersInjector.injectFirebaseAnalytics(
          instance, firebaseAnalyticsProvider.get());
      return instance;
    }
  }

  private final class SaveComponentImpl implements SaveComponent {
    private SaveComponentImpl(SaveComponentBuilder builder) {}

    @Override
    public void inject(SaveView view) {
      injectSaveView(view);
    }

    /**
     * Receives only the view-model factory and FirebaseAnalytics; no Picasso or Bundle is injected
     * into SaveView.
     */
    private SaveView injectSaveView(SaveView instance) {
      SaveView_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      SaveView_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
      return instance;
    }
  }

  private final class MainViewSecondComponentImpl implements MainViewSecondComponent {
    private MainViewSecondComponentImpl(MainViewSecondComponentBuilder builder) {}

    @Override
    public void inject(MainViewSecond second) {
      injectMainViewSecond(second);
    }

    /**
     * Same three fields as MainView, taken from the same cached providers.
     */
    private MainViewSecond injectMainViewSecond(MainViewSecond instance) {
      MainViewSecond_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      MainViewSecond_MembersInjector.injectPicasso(instance, picassoProvider.get());
      MainViewSecond_MembersInjector.injectFirebaseAnalytics(
          instance, firebaseAnalyticsProvider.get());
      return instance;
    }
  }

  private final class GalleryInternalComponentImpl implements GalleryInternalComponent {
    private GalleryInternalComponentImpl(GalleryInternalComponentBuilder builder) {}

    @Override
    public void inject(GalleryInternalView view) {
      injectGalleryInternalView(view);
    }

    /**
     * Same three fields as MainView; like MainViewSecond, GalleryInternalView gets no Bundle.
     */
    private GalleryInternalView injectGalleryInternalView(GalleryInternalView instance) {
      GalleryInternalView_MembersInjector.injectViewModelFactory(
          instance, daggerViewModelFactoryProvider.get());
      GalleryInternalView_MembersInjector.injectPicasso(instance, picassoProvider.get());
      GalleryInternalView_MembersInjector.injectFirebaseAnalytics(
          instance, firebaseAnalyticsProvider.get());
      return instance;
    }
  }
}
