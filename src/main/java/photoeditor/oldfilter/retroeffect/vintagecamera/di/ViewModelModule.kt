/*
 * Builds the class-keyed map of ViewModel bindings that DaggerViewModelFactory draws from, and
 * binds that factory as the app's ViewModelProvider.Factory.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.GalleryInternalViewModelImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainActivityViewModelImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewModelImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainViewSecondModelImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.SaveViewModelImpl

@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(GalleryInternalViewModelImpl::class)
    abstract fun provideGalleryInternalViewModel(galleryInternalViewModel: GalleryInternalViewModelImpl): ViewModel



    /**
     * Binds the interface to DaggerViewModelFactory, so injecting ViewModelProvider.Factory gives
     * the singleton map-backed factory.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModelImpl::class)
    abstract fun provideMainActivityViewViewModel(mainActivityViewModel: MainActivityViewModelImpl): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(MainViewSecondModelImpl::class)
    abstract fun provideMainViewSecondModel(mainViewSecondModel: MainViewSecondModelImpl): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModelImpl::class)
    abstract fun provideMainViewViewModel(mainViewModel: MainViewModelImpl): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RedactorViewModelImpl::class)
    abstract fun provideRedactorViewModel(redactorViewModel: RedactorViewModelImpl): ViewModel

    /**
     * Adding a new view model needs an entry like this one; without it the factory throws
     * IllegalArgumentException for that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SaveViewModelImpl::class)
    abstract fun provideSaveViewModel(saveViewModel: SaveViewModelImpl): ViewModel
}
