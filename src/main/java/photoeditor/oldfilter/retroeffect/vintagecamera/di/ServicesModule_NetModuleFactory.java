/*
 * Supplies an AutorizationInterceptor by calling the module's netModule(); get() delegates to
 * provideInstance, then to proxyNetModule, which refuses null.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_NetModuleFactory implements Factory<AutorizationInterceptor> {
    private final ServicesModule module;

    public ServicesModule_NetModuleFactory(ServicesModule module) {
        this.module = module;
    }

    /**
     * Each call reaches netModule() again, since this factory keeps no instance between calls.
     */
    public AutorizationInterceptor get() {
        return ServicesModule_NetModuleFactory.provideInstance(this.module);
    }

    public static AutorizationInterceptor provideInstance(ServicesModule module) {
        return ServicesModule_NetModuleFactory.proxyNetModule(module);
    }

    public static ServicesModule_NetModuleFactory create(ServicesModule module) {
        return new ServicesModule_NetModuleFactory(module);
    }

    public static AutorizationInterceptor proxyNetModule(ServicesModule instance) {
        // A null from netModule() raises a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.netModule(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
