/*
 * Declares the state and actions of a screen that lists images. The state is held in LiveData: the
 * image lists, the selected and copied image, the visibility of bottom-bar items, the selection
 * count and the current and previous positions. Function-typed properties such as onData, onSaved,
 * onPaste, onDelete and onCheck carry results back to the view. The methods load images and
 * themes, copy, paste, delete and save images, handle multi-selection and record that each
 * tutorial was seen.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import okhttp3.ResponseBody
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

interface MainViewSecondModel {
    var list: MutableLiveData<MutableList<ImageEx>>
    var listGroup: MutableLiveData<MutableList<ImageEx>>
    /**
     * The value type is nullable, so the absence of a filter group can be stored.
     */
    var filterGroup: MutableLiveData<GPUImageFilterGroup?>
    var onData: ((MutableList<ImageEx>) -> Unit)?
    var onClear: (() -> Unit)?
    var onSaved: ((MutableList<ImageEx>) -> Unit)?
    var onResult: ((ResponseBody) -> Unit)?
    var onShow: ((Boolean) -> Unit)?
    var progress: ObservableField<Boolean>

    var imageEx: MutableLiveData<ImageEx?>
    var imageCopy: MutableLiveData<ImageEx?>

    var showCopy: MutableLiveData<Boolean>
    var showPaste: MutableLiveData<Boolean>
    var showDelete: MutableLiveData<Boolean>
    var showEdit: MutableLiveData<Boolean>
    var showSave: MutableLiveData<Boolean>
    var lastPosition: MutableLiveData<Int>
    /**
     * Nullable, unlike lastPosition, so "no previous position" can be stored apart from any index.
     */
    var previousPostion: MutableLiveData<Int?>
    var onDelete: (() -> Unit)?
    var onPaste: ((MutableList<ImageEx>) -> Unit)?



    fun getAllImages(isNewData: Boolean)
    fun getThemes()
    fun saveThemes()
    fun showOrHideBottomBarItems()
    fun allItemsHide()
    fun updateItem(imageEx: ImageEx, position: Int)
    fun savePreviousPosition(position: Int)
    fun showPreviousPosition()

    fun updateMoved(imageEx: ImageEx, position: Int)
    fun copy()
    fun paste(context: Context)
    fun delete()
    fun save(context: Context)
    fun updateList(image: MutableList<ImageEx>, lastPosition: Int)
    fun onItemClick(imageEx: ImageEx, position: Int)
    fun updateImage(imageEx: ImageEx, context : Context, isPaste :Boolean)
    fun check(isSelected: Boolean)

    var onCheck: ((Boolean) -> Unit)?


    var checkEnabled:MutableLiveData<Boolean>
    fun onItemClickSelect(imageEx: ImageEx, images: MutableList<ImageEx>, position: Int)
    /**
     * Nullable, so an unset count stays separate from a count of zero.
     */
    var countSelected: MutableLiveData<Int?>
    var listSelected: MutableLiveData<MutableList<ImageEx>>
    fun clearSelection()

    var isAdd : MutableLiveData<Boolean>
    fun saveFirstTutorial()
    fun saveSecondTutorial()
}
