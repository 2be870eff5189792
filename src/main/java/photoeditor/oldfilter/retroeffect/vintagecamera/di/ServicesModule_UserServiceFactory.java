/*
 * Builds the UserService from an ApiRepository and a LocalRepository. get() hands the stored
 * providers to provideInstance, which resolves both and calls proxyUserService; that passes them
 * to the module's userService(...) and rejects a null result. Since providers are stored, both
 * repositories are looked up anew on every get().
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import photoeditor.oldfilter.retroeffect.vintagecamera.repository.ApiRepository;
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.LocalRepository;
import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService;

public final class ServicesModule_UserServiceFactory implements Factory<UserService> {
    private final ServicesModule module;
    private final Provider<ApiRepository> apiRepositoryProvider;
    /**
     * Any Provider<LocalRepository> fits here, including ServicesModule_LocalRepositoryFactory,
     * whose get() builds a repository from freshly resolved Gson and KotlinHelper on each call.
     */
    private final Provider<LocalRepository> localRepositoryProvider;

    public ServicesModule_UserServiceFactory(ServicesModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
        this.module = module;
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    public UserService get() {
        return ServicesModule_UserServiceFactory.provideInstance(this.module, this.apiRepositoryProvider, this.localRepositoryProvider);
    }

    public static UserService provideInstance(ServicesModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
        // ApiRepository is fetched before LocalRepository by left-to-right evaluation; a failure
        // in either provider stops the call before userService() runs.
        return ServicesModule_UserServiceFactory.proxyUserService(module, apiRepositoryProvider.get(), localRepositoryProvider.get());
    }

    public static ServicesModule_UserServiceFactory create(ServicesModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
        return new ServicesModule_UserServiceFactory(module, apiRepositoryProvider, localRepositoryProvider);
    }

    public static UserService proxyUserService(ServicesModule instance, ApiRepository apiRepository, LocalRepository localRepository) {
        // checkNotNull turns a null from userService() into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.userService(apiRepository, localRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
