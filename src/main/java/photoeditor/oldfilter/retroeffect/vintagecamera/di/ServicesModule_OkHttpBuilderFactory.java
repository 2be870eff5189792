/*
 * Builds the OkHttpClient from an AutorizationInterceptor and an HttpLoggingInterceptor. get()
 * forwards the two stored providers to provideInstance, which resolves them and calls
 * proxyOkHttpBuilder; that passes both to the module's okHttpBuilder(...) and rejects a null
 * client. Because providers are stored, both interceptors are resolved again each time a client is
 * requested.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ServicesModule_OkHttpBuilderFactory implements Factory<OkHttpClient> {
    private final ServicesModule module;
    /**
     * Yields the AutorizationInterceptor that becomes okHttpBuilder's first argument.
     */
    private final Provider<AutorizationInterceptor> netModuleProvider;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public ServicesModule_OkHttpBuilderFactory(ServicesModule module, Provider<AutorizationInterceptor> netModuleProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.netModuleProvider = netModuleProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public OkHttpClient get() {
        return ServicesModule_OkHttpBuilderFactory.provideInstance(this.module, this.netModuleProvider, this.loggingInterceptorProvider);
    }

    public static OkHttpClient provideInstance(ServicesModule module, Provider<AutorizationInterceptor> netModuleProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        // Left-to-right evaluation fetches the AutorizationInterceptor before the logging
        // interceptor; if either provider throws, okHttpBuilder() is never called.
        return ServicesModule_OkHttpBuilderFactory.proxyOkHttpBuilder(module, netModuleProvider.get(), loggingInterceptorProvider.get());
    }

    public static ServicesModule_OkHttpBuilderFactory create(ServicesModule module, Provider<AutorizationInterceptor> netModuleProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new ServicesModule_OkHttpBuilderFactory(module, netModuleProvider, loggingInterceptorProvider);
    }

    public static OkHttpClient proxyOkHttpBuilder(ServicesModule instance, AutorizationInterceptor autorizationInterceptor, HttpLoggingInterceptor logger) {
        // Argument order matters: okHttpBuilder takes the authorization interceptor first and the
        // logger second. A null client becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.okHttpBuilder(autorizationInterceptor, logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
