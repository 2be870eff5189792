/*
 * Supplies OkHttp's HttpLoggingInterceptor by calling the module's loggingModule() through get,
 * provideInstance and proxyLoggingModule, with a null check at the end.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ServicesModule_LoggingModuleFactory implements Factory<HttpLoggingInterceptor> {
    /**
     * Only state of the factory; nothing is cached, so each get() calls loggingModule() again and
     * returns whatever it yields.
     */
    private final ServicesModule module;

    public ServicesModule_LoggingModuleFactory(ServicesModule module) {
        this.module = module;
    }

    public HttpLoggingInterceptor get() {
        return ServicesModule_LoggingModuleFactory.provideInstance(this.module);
    }

    public static HttpLoggingInterceptor provideInstance(ServicesModule module) {
        return ServicesModule_LoggingModuleFactory.proxyLoggingModule(module);
    }

    public static ServicesModule_LoggingModuleFactory create(ServicesModule module) {
        return new ServicesModule_LoggingModuleFactory(module);
    }

    public static HttpLoggingInterceptor proxyLoggingModule(ServicesModule instance) {
        // checkNotNull turns a null return into a NullPointerException carrying this message, so
        // no null interceptor leaves the factory.
        return Preconditions.checkNotNull(instance.loggingModule(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
