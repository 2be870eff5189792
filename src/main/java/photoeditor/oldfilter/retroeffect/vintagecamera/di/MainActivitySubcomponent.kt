/*
 * Dagger subcomponent whose builder is seeded with the MainActivity being created and then injects
 * its @Inject members.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import dagger.Subcomponent
import dagger.android.AndroidInjector
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainActivity

@Subcomponent
interface MainActivitySubcomponent   : AndroidInjector<MainActivity> {


    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MainActivity>()
}
