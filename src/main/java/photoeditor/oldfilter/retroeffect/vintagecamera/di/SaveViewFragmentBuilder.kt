/*
 * Registers SaveComponent's builder in the fragment-injector map keyed by SaveView, so injecting a
 * SaveView resolves through that subcomponent and the app graph.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.support.FragmentKey
import dagger.multibindings.IntoMap
import photoeditor.oldfilter.retroeffect.vintagecamera.view.SaveView

@Module(subcomponents = [(SaveComponent::class)])
abstract class SaveViewFragmentBuilder {
    /**
     * Exact-class key: only SaveView itself, not its subclasses, is matched at injection time.
     */
    @Binds
    @IntoMap
    @FragmentKey(SaveView::class)
    abstract fun bindScenesInjectorFactory(builder: SaveComponent.Builder): AndroidInjector.Factory<out Fragment>
}
