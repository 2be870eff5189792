/*
 * Supplies ApiRepository by resolving an OkHttpClient from its provider and passing it to the
 * module's apiRepository method. create() only stores the module and provider, and get() repeats
 * the lookup and the module call each time, leaving caching to the caller.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import photoeditor.oldfilter.retroeffect.vintagecamera.repository.ApiRepository;

public final class ServicesModule_ApiRepositoryFactory
        implements Factory<ApiRepository> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ApiRepositoryFactory(
          ServicesModule module, Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public ApiRepository get() {
    return provideInstance(module, okHttpProvider);
  }

  public static ApiRepository provideInstance(
          ServicesModule module, Provider<OkHttpClient> okHttpProvider) {
    return proxyApiRepository(module, okHttpProvider.get());
  }

  public static ServicesModule_ApiRepositoryFactory create(
          ServicesModule module, Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ApiRepositoryFactory(module, okHttpProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message below, so a
   * null repository never reaches injection.
   */
  public static ApiRepository proxyApiRepository(
          ServicesModule instance, OkHttpClient okHttp) {
    return Preconditions.checkNotNull(
            instance.apiRepository(okHttp),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
