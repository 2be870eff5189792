/*
 * Subcomponent that injects GalleryInternalView; its builder receives the fragment as the seed
 * instance, then injects its members.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import dagger.Subcomponent
import dagger.android.AndroidInjector
import photoeditor.oldfilter.retroeffect.vintagecamera.view.GalleryInternalView

@Subcomponent
interface GalleryInternalComponent  : AndroidInjector<GalleryInternalView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GalleryInternalView>()
}
