/*
 * Maps the MainView fragment class to MainViewComponent's builder, so that injecting a MainView
 * goes through that subcomponent and the singleton graph.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.support.FragmentKey
import dagger.multibindings.IntoMap
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainView

@Module(subcomponents = [(MainViewComponent::class )])
abstract class MainViewFragmentBuilder {
    /**
     * Binding key is the fragment's exact class, used as the map lookup when the fragment asks to
     * be injected.
     */
    @Binds
    @IntoMap
    @FragmentKey(MainView::class)
    abstract fun bindScenesInjectorFactory(builder: MainViewComponent.Builder): AndroidInjector.Factory<out Fragment>
}
