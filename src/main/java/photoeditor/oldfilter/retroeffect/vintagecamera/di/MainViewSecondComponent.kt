/*
 * Subcomponent that injects MainViewSecond; its builder takes the fragment as seed instance before
 * injecting.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import dagger.Subcomponent
import dagger.android.AndroidInjector
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainViewSecond

@Subcomponent
interface MainViewSecondComponent  : AndroidInjector<MainViewSecond> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MainViewSecond>()
}
