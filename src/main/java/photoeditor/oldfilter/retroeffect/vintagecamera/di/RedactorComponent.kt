/*
 * Subcomponent that injects the RedactorView fragment, seeded with that fragment by its builder.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import dagger.Subcomponent
import dagger.android.AndroidInjector
import photoeditor.oldfilter.retroeffect.vintagecamera.view.RedactorView

@Subcomponent
interface RedactorComponent  : AndroidInjector<RedactorView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RedactorView>()
}
