/*
 * Supplies FirebaseAnalytics by calling the module's firebaseAnalytics(); get() calls
 * provideInstance, which calls proxyFirebaseAnalytics, where a null result is rejected.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final ServicesModule module;

    public ServicesModule_FirebaseAnalyticsFactory(ServicesModule module) {
        this.module = module;
    }

    /**
     * No instance is kept in this factory, so every call reaches the module method again; whether
     * callers share one object depends on what firebaseAnalytics() returns.
     */
    public FirebaseAnalytics get() {
        return ServicesModule_FirebaseAnalyticsFactory.provideInstance(this.module);
    }

    public static FirebaseAnalytics provideInstance(ServicesModule module) {
        return ServicesModule_FirebaseAnalyticsFactory.proxyFirebaseAnalytics(module);
    }

    /**
     * Static entry point for building the factory; it only wraps the given module.
     */
    public static ServicesModule_FirebaseAnalyticsFactory create(ServicesModule module) {
        return new ServicesModule_FirebaseAnalyticsFactory(module);
    }

    public static FirebaseAnalytics proxyFirebaseAnalytics(ServicesModule instance) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(instance.firebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
