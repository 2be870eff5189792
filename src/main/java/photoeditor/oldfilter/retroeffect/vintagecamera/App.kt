/*
 * Builds the Dagger graph at process start and injects this application, which fills the three
 * dispatching injectors it then hands to activities, services and broadcast receivers. After
 * injection it starts Firebase with Crashlytics collection turned on and starts App Center
 * analytics and crash reporting. It then sends RxJava errors that reach the global error handler
 * to Crashlytics, wrapped in AppUncaughtException. Injection runs first so the injectors are set
 * before any component asks for them.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import photoeditor.oldfilter.retroeffect.vintagecamera.di.DaggerAppComponent
import photoeditor.oldfilter.retroeffect.vintagecamera.di.ObjectsModule
import photoeditor.oldfilter.retroeffect.vintagecamera.di.ServicesModule
import photoeditor.oldfilter.retroeffect.vintagecamera.exceptions.AppUncaughtException

class App: Application(), HasActivityInjector, HasServiceInjector, HasBroadcastReceiverInjector {
    /**
     * Set only by inject in initDi; reading any of these three before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>
    @Inject lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>
    @Inject lateinit var dispatchingBroadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    override fun onCreate() {
        super.onCreate()
        initDi()
        iniFirebase()
        appCenter()

        // Clears any error handler or hooks already installed, so only the handler set next is in
        // place.
        RxJavaPlugins.reset()
        RxJavaPlugins.setErrorHandler { e ->
            FirebaseCrashlytics.getInstance()
                .recordException(AppUncaughtException(e))
        }
    }

    private fun initDi() {
        DaggerAppComponent.builder()
            .objectsModule(ObjectsModule())
            .servicesModule(ServicesModule(this))
            .build()
            .inject(this)
    }

    private fun iniFirebase() {
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun appCenter() {
        // Skips start when App Center is already configured, so it is not started twice.
        if(!AppCenter.isConfigured())
            AppCenter.start(this, getString(R.string.app_secret), Analytics::class.java, Crashes::class.java)
    }

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingActivityInjector

    override fun serviceInjector(): AndroidInjector<Service> = dispatchingServiceInjector

    /**
     * Returns the narrower dispatching type, which Kotlin accepts as an override of the interface
     * method.
     */
    override fun broadcastReceiverInjector(): DispatchingAndroidInjector<BroadcastReceiver> =
        dispatchingBroadcastReceiverInjector
}
