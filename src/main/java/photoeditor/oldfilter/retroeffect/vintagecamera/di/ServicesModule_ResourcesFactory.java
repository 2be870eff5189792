/*
 * Supplies Android Resources by calling the module's resources() along get, provideInstance and
 * proxyResources, with a null check last.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ResourcesFactory implements Factory<Resources> {
    /**
     * Sole state, fixed at construction; every get() calls resources() on it again.
     */
    private final ServicesModule module;

    public ServicesModule_ResourcesFactory(ServicesModule module) {
        this.module = module;
    }

    public Resources get() {
        return ServicesModule_ResourcesFactory.provideInstance(this.module);
    }

    public static Resources provideInstance(ServicesModule module) {
        return ServicesModule_ResourcesFactory.proxyResources(module);
    }

    public static ServicesModule_ResourcesFactory create(ServicesModule module) {
        return new ServicesModule_ResourcesFactory(module);
    }

    public static Resources proxyResources(ServicesModule instance) {
        // If resources() returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.resources(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
