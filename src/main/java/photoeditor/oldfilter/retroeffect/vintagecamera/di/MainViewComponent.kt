/*
 * Subcomponent that injects the MainView fragment, seeded with that fragment instance by its
 * builder.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import dagger.Subcomponent
import dagger.android.AndroidInjector
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainView

@Subcomponent
interface MainViewComponent  : AndroidInjector<MainView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MainView>()
}
