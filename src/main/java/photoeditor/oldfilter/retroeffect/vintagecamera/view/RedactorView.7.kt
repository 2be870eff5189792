package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.FilterModel
import photoeditor.oldfilter.retroeffect.vintagecamera.models.WatermarkOptions
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl

// Fragment that drives the photo redactor screen: undo/redo handling, tool and filter
// selection, and the random typeface and colour choice for the watermark.
class RedactorView : Fragment(), ChooseDate.OnChooseSleepCallback,
    InstagramView.OnInstagramCallback {


    lateinit var viewModel: RedactorViewModelImpl

    lateinit var viewBinding: RedactorViewBinding

    @Inject
    lateinit var bundle: Bundle

    private var listSelectedTools = mutableListOf<Int>()
    private var listSelectedCopy = mutableListOf<Int>()

    private var selectedTools = 0
    private var filterFilterPosition = -1
    private var filterAllPostion = 0
    private lateinit var linearLayoutManager: LinearLayoutManager

    private var redactorAdapter: RedactorAdapter? = null

    internal var currentProgress = 0
    internal var filterModelCopy: FilterModel? = null

    internal val filtersAll = mutableListOf<GPUImageFilter>()

    private val list: MutableList<Comparable<*>> = mutableListOf()

    private var listTypeface = mutableListOf<Typeface>()
    private var listColors = mutableListOf<Int>()
    private val filtersAllCopy = mutableListOf<GPUImageFilter>()

    private lateinit var controller: LayoutAnimationController

    internal var filter: GPUImageLookupFilter? = null

    internal var watermarkOptions: WatermarkOptions? = null

    private fun redoTool() {
        listSelectedTools.clear()
        listSelectedTools.addAll(listSelectedCopy)
        // Redo only moves forward while the cursor is before the last saved tool, and then replays
        // that tool's index on the adapter.
        if (listSelectedCopy.isNotEmpty() && selectedTools != listSelectedTools.size - 1) {
            selectedTools++
            val selectedIndex = listSelectedCopy[selectedTools]
            redactorAdapter?.redo(selectedIndex)
            viewBinding.redactors.smoothScrollToPosition(redactorAdapter?.itemCount!!)
            linearLayoutManager.scrollToPosition(selectedIndex)
        }
        viewBinding.backaward.isEnabled = true
        // Forward stays enabled until the cursor reaches the last index of the saved tools.
        viewBinding.forward.isEnabled = selectedTools != listSelectedCopy.size - 1
    }

    private fun undoHome() {
        // The first undo snapshots the whole chain so redo can restore removed filters; later
        // undos keep that snapshot until initCopyFilters clears it.
        if (filtersAllCopy.isEmpty()) {
            filtersAllCopy.addAll(filtersAll)
        }
        if (filtersAll.isNotEmpty()) {
            // The position records the index just removed, so redo re-adds filtersAllCopy at that
            // index. With 3 filters, undo gives position 2 and size 2, and redo restores copy[2].
            filterAllPostion = filtersAll.size - 1
            filtersAll.removeAt(filtersAll.size - 1)
            // With no filters left, a plain GPUImageFilter is shown instead of an empty group.
            viewBinding.headerImage.setFilter(if (filtersAll.isNotEmpty()) allFilters() else GPUImageFilter())
        }
        // Back is disabled once the filter at index 0 has been removed.
        viewBinding.backaward.isEnabled = filterAllPostion > 0
        viewBinding.forward.isEnabled = true
        if (filtersAll.isEmpty()) {
            initAdjustFilters()
        }
    }

    private fun redoHome() {
        if (filtersAllCopy.isNotEmpty() && filtersAllCopy.size != filtersAll.size) {
            filtersAll.add(filtersAllCopy[filterAllPostion])
            viewBinding.headerImage.setFilter(allFilters())
            filterAllPostion++
        }
        viewBinding.backaward.isEnabled = true
        // Forward turns off when the position equals the snapshot size, meaning every filter has
        // been restored.
        viewBinding.forward.isEnabled = filterAllPostion != filtersAllCopy.size
    }




    internal fun enableArrow() {
        viewBinding.backaward.isEnabled = true
        viewBinding.forward.isEnabled = true
    }

    /**
     * Dropping the snapshot means the next undo takes a fresh copy of the current chain.
     */
    private fun initCopyFilters() {
        filtersAllCopy.clear()
        filterAllPostion = filtersAll.size - 1
    }

    internal fun allFilters(): GPUImageFilterGroup {
        return GPUImageFilterGroup(filtersAll)
    }

    internal fun handleChooseDate() {
        val chooseDate = ChooseDate.newInstance()
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        if (transaction != null) {
            chooseDate.show(transaction, "ChooseDate")
        }
    }

    internal fun handleIsntagram() {
        val fragmentInstagram = InstagramView.newInstance()
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        if (transaction != null) {
            fragmentInstagram.show(transaction, "InstagramView")
        }
    }

    internal fun randomTypefaceWithTextColor() {
        // Both lists must be non-empty, otherwise take(1)[0] throws; listColors holds colour
        // resource ids that are resolved through getColor.
        watermarkOptions?.typeface = listTypeface.shuffled().take(1)[0]
        watermarkOptions?.textColor =
            this.context?.resources?.getColor(listColors.shuffled().take(1)[0])!!
    }

    internal fun setAnimation() {
        controller = AnimationUtils.loadLayoutAnimation(
            viewBinding.redactors.context,
            R.anim.layout_anim_left
        )
        viewBinding.redactors.layoutAnimation = controller
        viewBinding.redactors.scheduleLayoutAnimation()
    }

    private fun tapTools() {
        // The event carries the count from before this open, and the count is incremented
        // afterwards.
        bundle.putInt("Tools_Open", viewModel.toolsOpenCount.value!!)
        viewModel.toolsOpenCount.value = viewModel.toolsOpenCount.value?.plus(1)
        sendEvent("Tools_Open", bundle)
        viewModel.seekBarVisibility.value = false
        viewModel.checkContainerVisibility.value = false
        viewModel.saveContainerVisibility.value = true
        viewModel.isForward.value = true
        viewModel.isBackword.value = true
        list.clear()
        createTools()
        viewModel.toolTitle.value = null
        viewBinding.redactors.scrollToPosition(0)
        redactorAdapter?.replaceRange(list, Constants.TYPE_REDACTOR)

    }

    internal fun tapFilter() {
        sendEvent("Filters_Open")
        viewBinding.seekBar.setAbsoluteMinMaxValue(0.0, 100.0)
        currentProgress = 100
        // -1 means no filter position has been chosen yet, so it falls back to 0.
        filterFilterPosition = if (filterFilterPosition <= -1) 0 else filterFilterPosition
        viewBinding.seekBar.progress = currentProgress
        list.clear()
        viewModel.toolTitle.value = getString(R.string.filters)
        createFilter(viewModel.isInstagram.value!!)
        val positionFilter = viewModel.toolFilter.value!!
        // createFilter must have filled list first; the entry at toolFilter has to be a
        // FilterModel.
        val filterModel = list[positionFilter] as FilterModel


        // The lookup filter and its bitmap are built only once; later calls reuse the same filter
        // and only change its intensity.
        if (filter == null) {
            filter = GPUImageLookupFilter()
            filter!!.setBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    filterModel.filter!!
                )
            )
        }
        filter?.setIntensity(range(currentProgress, 0.0f, 1.0f))
        filterModelCopy = filterModel
        hasFilterIndex(filterFilterPosition, filter!!)
        viewBinding.redactors.scrollToPosition(positionFilter)
        redactorAdapter?.toolFilter(positionFilter)
        redactorAdapter?.replaceRange(list, Constants.TYPE_FILTERS)
        viewBinding.headerImage.setFilter(allFilters())
    }


}
