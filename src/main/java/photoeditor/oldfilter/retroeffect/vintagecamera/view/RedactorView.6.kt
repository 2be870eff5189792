package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.models.WatermarkOptions
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.getFileExistingFromBitmapSecond
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl

class RedactorView : Fragment(), ChooseDate.OnChooseSleepCallback, InstagramView.OnInstagramCallback {

    private val listSelectedTools: MutableList<Int> = mutableListOf()
    private val listSelectedCopy: MutableList<Int> = mutableListOf()
    lateinit var viewModel: RedactorViewModelImpl
    lateinit var viewBinding: RedactorViewBinding
    //<editor-fold desc="FilterPosition">
    internal var filterThemesPosition = -1
    private var filterOverLightPosition = -1
    private var filterFilterPosition = -1
    private var filterTexturePosition = -1
    private var filterDatePosition = -1
    private var imagex: ImageEx? = null
    private var selectedTools = 0
    private var mProgressDialog: ProgressDialog? = null
    private var originalBitmap: Bitmap? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    var watermarkOptions: WatermarkOptions? = null
    private var redactorAdapter: RedactorAdapter? = null

    private fun handleSave(uri: Uri) {
        val dialog = SaveView.newInstance(uri, true)
        // No transaction is created when the fragment has no activity, and then the dialog is not
        // shown.
        val ft = activity?.supportFragmentManager?.takeIf { activity != null }?.beginTransaction()
        ft?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        ft?.let { dialog.show(it, "SaveView") }
    }

    private fun handleToNewMain(isBack: Boolean = false) {
        if (!isBack) {
            // The filtered bitmap is rendered and written to a file off the main thread.
            // Navigation then happens in onPostExecute on the main thread.
            object : AsyncTask<String, Void, Pair<Bitmap, File>>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    showLoading("Image saving")
                }


                override fun doInBackground(vararg params: String?): Pair<Bitmap, File>? {
                    val bitmap =  originalBitmap?.let {
                        viewBinding.headerImage.gpuImage.getBitmapWithFilterApplied(it)
                    }
                    return Pair(bitmap!!,
                        bitmap.getFileExistingFromBitmapSecond(context!!)!!)
                }

                override fun onPostExecute(result: Pair<Bitmap, File>?) {
                    super.onPostExecute(result)
                    handleMainSecond(isBack, result)
                }
            }.execute()
        } else
            handleMainSecond(isBack)
    }

    private fun handleMainSecond(isBack: Boolean, result: Pair<Bitmap, File>? = null) {
        val bundle = Bundle()
        if (!isBack) {
            // isFilter is true only when allFilters() holds at least one filter. Only then is the
            // group stored on the ImageEx.
            val isFilter = if (allFilters().filters.size > 0) true else false
            val filterGroup = if (isFilter) allFilters() else null
            bundle.putParcelable(
                "KEY_IMAGE_NAME", ImageEx(imagex?.id, file = result?.second,
                    bitmap = originalBitmap, nameFile = result?.second?.path,isFilter = isFilter,
                    filterGroup =filterGroup, bottomWatermarkOptions = watermarkOptions,
                    position = imagex?.positionEdit, positionFilterOverLight = filterOverLightPosition,
                    positionTexture = filterTexturePosition, positionFilterFilter = filterFilterPosition,
                    positionFilterTheme = filterThemesPosition, positionDate = filterDatePosition,
                    brightness = viewModel.brightnessProgress.value!!, contrast = viewModel.contrastProgress.value!!,
                    vibrance = viewModel.vibranceProgress.value!!, saturation = viewModel.saturationProgress.value!!,
                    highlightsShadows = viewModel.highlightProgress.value, vignette = viewModel.vignetteProgress.value,
                    shadows = viewModel.shadowsProgress.value, temperature = viewModel.temperature.value,
                    sharpen = viewModel.sharpenProgress.value, texture = viewModel.tooltexture.value, dateTimeFormat = viewModel.dateProgress.value,
                    themesOption = viewModel.toolTheme.value, overLayFilterResId = viewModel.toolOverLight.value,
                    filterStyle = viewModel.toolFilter.value
                )
            )
            bundle.putInt("KEY_POSITION", viewModel.lastPosition.value!!)
            // map is used only for its side effect: every group that has a filterGroup is flagged
            // newStyle before the list goes into the bundle.
            viewModel.listGroup.value?.filter { it.filterGroup != null }?.map { it.newStyle = true }
            bundle.putParcelableArrayList("KEY_LIST_GROUP", viewModel.listGroup.value!! as ArrayList<out Parcelable>)
        } else {
            // Going back sends only the group list, under a separate key, and no rendered image.
            bundle.putParcelableArrayList("KEY_LIST_GROUP_BACK", viewModel.listGroup.value!! as ArrayList<out Parcelable>)
        }

        // Popping up to mainViewSecond inclusively replaces that destination instead of stacking
        // another copy of it.
        findNavController().navigate(R.id.redactorToMainSecondView, bundle, NavOptions.Builder()
            .setPopUpTo(R.id.mainViewSecond, true).build())
        mProgressDialog?.hide()
    }

    private fun deleteAdjust() {
        // Each adjust filter is taken out of filtersAll and its reference cleared, so a later
        // addAdjust adds only filters created after this call.
        filterVignetteFilter?.let { filtersAll.remove(it) }
        filterVignetteFilter = null
        filterBrightness?.let { filtersAll.remove(it) }
        filterBrightness = null
        filterSaturation?.let { filtersAll.remove(it) }
        filterSaturation = null
        filterContrast?.let { filtersAll.remove(it) }
        filterContrast = null
        filterHighlightsFilter?.let { filtersAll.remove(it) }
        filterHighlightsFilter = null
        filterVibrance?.let { filtersAll.remove(it) }
        filterVibrance = null
        filterTemperature?.let { filtersAll.remove(it) }
        filterTemperature = null
        sharpenFilter?.let { filtersAll.remove(it) }
        sharpenFilter = null
    }

    private fun addAdjust() {
        // Filters are appended in this fixed order, skipping any that are null.
        filterVignetteFilter?.let { filtersAll.add(it) }
        filterBrightness?.let { filtersAll.add(it) }
        filterSaturation?.let { filtersAll.add(it) }
        filterContrast?.let { filtersAll.add(it) }
        filterHighlightsFilter?.let { filtersAll.add(it) }
        filterVibrance?.let { filtersAll.add(it) }
        filterTemperature?.let { filtersAll.add(it) }
        sharpenFilter?.let { filtersAll.add(it) }
    }
    //</editor-fold>

    //<editor-fold desc="AdjustFilter">
    private var filterBrightness: GPUImageBrightnessFilter? = null
    private var filterContrast: GPUImageContrastFilter? = null
    private var filterVibrance: GPUImageVibranceFilter? = null
    private var filterVignetteFilter: GPUImageVignetteFilter? = null
    private var filterSaturation: GPUImageSaturationFilter? = null
    private var filterHighlightsFilter: GPUImageHighlightShadowFilter? = null
    private var filterShadowsFilter: GPUImageLookupFilter? = null
    private var filterTemperature: GPUImageWhiteBalanceFilter? = null
    private var sharpenFilter: GPUImageSharpenFilter? = null
    //</editor-fold>
    internal val filtersAll: MutableList<GPUImageFilter> = mutableListOf()


    /**
     * This only drops the references. Filters already in filtersAll stay there.
     */
    private fun initAdjustFilters() {
        filterBrightness = null
        filterContrast = null
        filterVibrance = null
        filterVignetteFilter = null
        filterSaturation = null
        filterHighlightsFilter = null
        filterShadowsFilter = null
        filterTemperature = null
        sharpenFilter = null
    }


    internal fun setupTools(listSelected: MutableList<Int>) {
        // An empty list leaves the previous selection and cursor unchanged.
        if (listSelected.isNotEmpty()) {
            listSelectedTools.clear()
            listSelectedTools.addAll(listSelected)
            listSelectedCopy.clear()
            listSelectedCopy.addAll(listSelected)
            // The cursor points at the last entry. For [3, 5, 2] it becomes 2, and one undo then
            // reads listSelectedTools[1] = 5.
            selectedTools = listSelectedTools.size - 1
        }
    }

    private fun undoTool() {
        var positionX = 0
        if (listSelectedTools.isNotEmpty()) {
            // Undo stops at index 0. The first selected tool is never undone here, so the back
            // button is disabled once the cursor reaches it.
            if (selectedTools > 0) {
                selectedTools -= 1
                positionX = listSelectedTools[selectedTools]
                redactorAdapter?.undo(positionX)
                // remove takes the Int as an element, not an index, so this drops the first entry
                // equal to positionX.
                listSelectedTools.remove(positionX)
                // The list is first scrolled to its item count and then the layout manager jumps
                // to the undone position, so the undone tool ends up in view.
                viewBinding.redactors.smoothScrollToPosition(redactorAdapter?.itemCount!!)
                linearLayoutManager.scrollToPosition(positionX)
            }
        }
        viewBinding.backaward.isEnabled = selectedTools > 0
        viewBinding.forward.isEnabled = true
    }

}
