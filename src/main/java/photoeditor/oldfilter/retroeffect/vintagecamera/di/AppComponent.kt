/*
 * Root Dagger graph that merges the service, view-model and per-screen injector modules into one
 * component; @Singleton bindings give one instance per component instance.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import photoeditor.oldfilter.retroeffect.vintagecamera.App

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, MainActivityBuilder::class, ViewModelModule::class,
    ServicesModule::class, ObjectsModule::class, MainViewFragmentBuilder::class, RedactorFragmentBuilder::class,
    SaveViewFragmentBuilder::class, MainViewSecondFragmentBuilder::class, GalleryInternalFragmentBuilder::class])
interface AppComponent  {
    fun inject(app: App)
}
