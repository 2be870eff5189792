/*
 * Registers the GalleryInternalView injector builder in the fragment-injector map, keyed by
 * fragment class, so that support-fragment injection can find it by the fragment's runtime class.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.support.FragmentKey
import dagger.multibindings.IntoMap
import photoeditor.oldfilter.retroeffect.vintagecamera.view.GalleryInternalView

@Module(subcomponents = [(GalleryInternalComponent::class)])
abstract class GalleryInternalFragmentBuilder {
    @Binds
    @IntoMap
    @FragmentKey(GalleryInternalView::class)
    abstract fun bindScenesInjectorFactory(builder: GalleryInternalComponent.Builder): AndroidInjector.Factory<out Fragment>

}
