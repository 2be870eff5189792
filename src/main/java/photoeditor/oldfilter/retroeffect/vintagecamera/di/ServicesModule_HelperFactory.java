/*
 * Supplies KotlinHelper by calling the module's helper() through the get, provideInstance and
 * proxyHelper chain, failing on a null result.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import photoeditor.oldfilter.retroeffect.vintagecamera.view.KotlinHelper;

public final class ServicesModule_HelperFactory implements Factory<KotlinHelper> {
    private final ServicesModule module;

    public ServicesModule_HelperFactory(ServicesModule module) {
        this.module = module;
    }

    public KotlinHelper get() {
        return ServicesModule_HelperFactory.provideInstance(this.module);
    }

    /**
     * Static form lets a value be produced from a module directly, without a factory instance;
     * get() uses it with the stored module.
     */
    public static KotlinHelper provideInstance(ServicesModule module) {
        return ServicesModule_HelperFactory.proxyHelper(module);
    }

    public static ServicesModule_HelperFactory create(ServicesModule module) {
        return new ServicesModule_HelperFactory(module);
    }

    public static KotlinHelper proxyHelper(ServicesModule instance) {
        // If helper() returns null, checkNotNull throws a NullPointerException with this message,
        // so callers of get() never see null.
        return Preconditions.checkNotNull(instance.helper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
