/*
 * Supplies Picasso by calling the module's picasso() via get, provideInstance and proxyPicasso,
 * rejecting a null result.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_PicassoFactory implements Factory<Picasso> {
    private final ServicesModule module;

    public ServicesModule_PicassoFactory(ServicesModule module) {
        this.module = module;
    }

    /**
     * No caching happens here; whether callers share one Picasso depends on picasso() itself or on
     * any scoping applied around this factory.
     */
    public Picasso get() {
        return ServicesModule_PicassoFactory.provideInstance(this.module);
    }

    public static Picasso provideInstance(ServicesModule module) {
        return ServicesModule_PicassoFactory.proxyPicasso(module);
    }

    public static ServicesModule_PicassoFactory create(ServicesModule module) {
        return new ServicesModule_PicassoFactory(module);
    }

    public static Picasso proxyPicasso(ServicesModule instance) {
        // checkNotNull throws a NullPointerException with this message on a null result.
        return Preconditions.checkNotNull(instance.picasso(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
