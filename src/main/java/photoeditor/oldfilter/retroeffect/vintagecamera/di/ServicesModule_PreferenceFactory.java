/*
 * Supplies SharedPreferences by calling the module's preference() through get, provideInstance and
 * proxyPreference, which fails on null.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_PreferenceFactory implements Factory<SharedPreferences> {
    private final ServicesModule module;

    public ServicesModule_PreferenceFactory(ServicesModule module) {
        this.module = module;
    }

    public SharedPreferences get() {
        return ServicesModule_PreferenceFactory.provideInstance(this.module);
    }

    /**
     * Static so the value can be produced from a module without building a factory; get() uses it
     * with the stored module.
     */
    public static SharedPreferences provideInstance(ServicesModule module) {
        return ServicesModule_PreferenceFactory.proxyPreference(module);
    }

    public static ServicesModule_PreferenceFactory create(ServicesModule module) {
        return new ServicesModule_PreferenceFactory(module);
    }

    public static SharedPreferences proxyPreference(ServicesModule instance) {
        // A null from preference() becomes a NullPointerException with this message instead of
        // reaching consumers as null.
        return Preconditions.checkNotNull(instance.preference(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
