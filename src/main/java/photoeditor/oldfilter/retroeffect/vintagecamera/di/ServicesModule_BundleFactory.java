/*
 * Supplies an android.os.Bundle by calling the module's bundle() method; get() goes through
 * provideInstance to proxyBundle, which refuses a null result.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_BundleFactory implements Factory<Bundle> {
    /**
     * Module held for the factory's whole life; nothing is cached here, so each get() asks
     * bundle() again.
     */
    private final ServicesModule module;

    public ServicesModule_BundleFactory(ServicesModule module) {
        this.module = module;
    }

    public Bundle get() {
        return ServicesModule_BundleFactory.provideInstance(this.module);
    }

    public static Bundle provideInstance(ServicesModule module) {
        return ServicesModule_BundleFactory.proxyBundle(module);
    }

    public static ServicesModule_BundleFactory create(ServicesModule module) {
        return new ServicesModule_BundleFactory(module);
    }

    public static Bundle proxyBundle(ServicesModule instance) {
        // A null from bundle() makes checkNotNull throw a NullPointerException with this message
        // instead of returning.
        return Preconditions.checkNotNull(instance.bundle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
