/*
 * Puts RedactorComponent's builder into the fragment-injector map under RedactorView's class, so
 * that the fragment's injection call reaches that subcomponent.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.support.FragmentKey
import dagger.multibindings.IntoMap
import photoeditor.oldfilter.retroeffect.vintagecamera.view.RedactorView

@Module(subcomponents = [(RedactorComponent::class)])
abstract class RedactorFragmentBuilder {
    /**
     * Binds the builder as the map's factory type; the FragmentKey class is the lookup key.
     */
    @Binds
    @IntoMap
    @FragmentKey(RedactorView::class)
    abstract fun bindScenesInjectorFactory(builder: RedactorComponent.Builder): AndroidInjector.Factory<out Fragment>

}
