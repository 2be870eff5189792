/*
 * Keeps gallery state and passes each added image to UserService. The list starts empty. Every
 * addImage subscription goes into a CompositeDisposable, and onCleared disposes it, so work still
 * pending when the ViewModel is cleared stops.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService
import javax.inject.Inject

class GalleryInternalViewModelImpl @Inject constructor(val userService: UserService) : ViewModel(),
    GalleryInternalViewModel {

    private var disposables = CompositeDisposable()

    override val showCheck = MutableLiveData<Boolean>()
    override val listGroup = MutableLiveData<MutableList<ImageEx>>()


    init {
        // Starting with an empty list lets observers read value without a null check.
        listGroup.value = ArrayList()
    }

    override fun addImage(imageEx: ImageEx) {
        val disposable = userService.addImage(imageEx).subscribe {}
        disposables += disposable
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
