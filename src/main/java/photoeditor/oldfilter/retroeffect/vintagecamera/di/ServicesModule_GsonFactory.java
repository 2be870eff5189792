/*
 * Dagger factory that supplies a Gson by calling gson() on the ServicesModule it holds. Both get()
 * and the static provideInstance lead to proxyGson, which rejects a null result.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_GsonFactory implements Factory<Gson> {
    private final ServicesModule module;

    public ServicesModule_GsonFactory(ServicesModule module) {
        this.module = module;
    }

    public Gson get() {
        // Calls the module on every get(). Whether the same Gson comes back each time depends on
        // gson() and on any scoping applied around this factory.
        return ServicesModule_GsonFactory.provideInstance(this.module);
    }

    public static Gson provideInstance(ServicesModule module) {
        return ServicesModule_GsonFactory.proxyGson(module);
    }

    public static ServicesModule_GsonFactory create(ServicesModule module) {
        return new ServicesModule_GsonFactory(module);
    }

    public static Gson proxyGson(ServicesModule instance) {
        // checkNotNull throws NullPointerException with this message when gson() returns null, so
        // callers never receive null.
        return Preconditions.checkNotNull(instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
