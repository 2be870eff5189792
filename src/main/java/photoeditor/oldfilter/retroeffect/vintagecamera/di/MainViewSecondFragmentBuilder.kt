/*
 * Registers MainViewSecondComponent's builder under the MainViewSecond class in the
 * fragment-injector map, so injection of that fragment resolves to its own subcomponent.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.support.FragmentKey
import dagger.multibindings.IntoMap
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainViewSecond

@Module(subcomponents = [(MainViewSecondComponent::class)])
abstract class MainViewSecondFragmentBuilder {
    /**
     * The method name repeats across these builder modules; that is allowed because each is
     * declared in a separate module class.
     */
    @Binds
    @IntoMap
    @FragmentKey(MainViewSecond::class)
    abstract fun bindScenesInjectorFactory(builder: MainViewSecondComponent.Builder): AndroidInjector.Factory<out Fragment>
}
