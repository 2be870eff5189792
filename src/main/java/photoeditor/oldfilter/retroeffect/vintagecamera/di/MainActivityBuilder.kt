/*
 * Adds MainActivity's subcomponent builder to the activity-injector map, so that Android injection
 * for MainActivity resolves through the MainActivitySubcomponent declared in this module.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import android.app.Activity
import dagger.Binds
import dagger.Module
import dagger.android.ActivityKey
import dagger.android.AndroidInjector
import dagger.multibindings.IntoMap
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainActivity

@Module(subcomponents = [(MainActivitySubcomponent::class)])
abstract class MainActivityBuilder {
    /**
     * The key is MainActivity's exact class; a subclass of MainActivity would find no entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(MainActivity::class)
    abstract fun bindMainActivityInjectorFactory(builder: MainActivitySubcomponent.Builder): AndroidInjector.Factory<out Activity>
}
