/*
 * Backs the save screen with the stored review flag. The constructor subscribes isReview to
 * userService.isReview, and setReview stores a new flag and calls onSave once the store reports
 * success. Both subscriptions sit in one CompositeDisposable, which onCleared disposes.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService

class SaveViewModelImpl @Inject constructor(val userService: UserService) : ViewModel(), SaveViewModel {

    override var onSave: (() -> Unit)? = null

    override val isReview = MutableLiveData<Boolean>()

    override fun setReview(isReviewAccess: Boolean) {
        disposables += userService.saveReview(isReviewAccess)
                .subscribe {
                    onSave?.invoke()
                }
    }

    /**
     * Declared above init so that it exists when the constructor adds its subscription.
     */
    private var disposables : CompositeDisposable = CompositeDisposable()

    init {
        disposables += userService.isReview().subscribe{ it ->
            isReview.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
