/*
 * Contract for the save screen: review flag, its storage and save callback.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import androidx.lifecycle.MutableLiveData

interface SaveViewModel {
    fun setReview(isReviewAccess: Boolean)
    var onSave: (() -> Unit)?
    val isReview: MutableLiveData<Boolean>
}
