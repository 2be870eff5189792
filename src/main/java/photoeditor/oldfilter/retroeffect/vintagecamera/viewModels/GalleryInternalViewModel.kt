/*
 * Contract for the gallery state: a check flag, a list of images and a way to add one image.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import androidx.lifecycle.MutableLiveData
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

interface GalleryInternalViewModel {
    val showCheck: MutableLiveData<Boolean>
    val listGroup: MutableLiveData<MutableList<ImageEx>>
    fun addImage(imageEx: ImageEx)
}
