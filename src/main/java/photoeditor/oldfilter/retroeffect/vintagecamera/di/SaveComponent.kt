/*
 * Subcomponent that injects the SaveView fragment, with the builder seeding it with that fragment
 * instance.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import dagger.Subcomponent
import dagger.android.AndroidInjector
import photoeditor.oldfilter.retroeffect.vintagecamera.view.SaveView

@Subcomponent
interface SaveComponent  : AndroidInjector<SaveView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SaveView>()
}
