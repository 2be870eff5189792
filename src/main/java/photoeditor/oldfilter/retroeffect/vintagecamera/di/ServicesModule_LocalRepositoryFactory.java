/*
 * Builds a LocalRepository from a Gson and a KotlinHelper. get() passes the stored providers to
 * provideInstance, which resolves both dependencies and hands them to proxyLocalRepository, where
 * the module's localRepository(gson, helper) builds the result and a null is rejected. Providers
 * are kept instead of their values, so both dependencies are looked up again on every call.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import photoeditor.oldfilter.retroeffect.vintagecamera.repository.LocalRepository;
import photoeditor.oldfilter.retroeffect.vintagecamera.view.KotlinHelper;

public final class ServicesModule_LocalRepositoryFactory implements Factory<LocalRepository> {
    private final ServicesModule module;
    /**
     * Held as providers so resolution waits until get() and is repeated each time, rather than
     * being fixed when the factory is built.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<KotlinHelper> helperProvider;

    public ServicesModule_LocalRepositoryFactory(ServicesModule module, Provider<Gson> gsonProvider, Provider<KotlinHelper> helperProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.helperProvider = helperProvider;
    }

    public LocalRepository get() {
        return ServicesModule_LocalRepositoryFactory.provideInstance(this.module, this.gsonProvider, this.helperProvider);
    }

    public static LocalRepository provideInstance(ServicesModule module, Provider<Gson> gsonProvider, Provider<KotlinHelper> helperProvider) {
        // Java evaluates arguments left to right, so Gson is fetched before KotlinHelper; an
        // exception from either provider stops the call before localRepository() runs.
        return ServicesModule_LocalRepositoryFactory.proxyLocalRepository(module, gsonProvider.get(), helperProvider.get());
    }

    public static ServicesModule_LocalRepositoryFactory create(ServicesModule module, Provider<Gson> gsonProvider, Provider<KotlinHelper> helperProvider) {
        return new ServicesModule_LocalRepositoryFactory(module, gsonProvider, helperProvider);
    }

    public static LocalRepository proxyLocalRepository(ServicesModule instance, Gson gson, KotlinHelper helper) {
        // A null from localRepository() becomes a NullPointerException with this message rather
        // than a null repository.
        return Preconditions.checkNotNull(instance.localRepository(gson, helper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
