package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Redactor
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.saveImageToExternal
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.Filters

class RedactorView : Fragment(), InstagramView.OnInstagramCallback,
    ChooseDate.OnChooseSleepCallback {

    @Inject
    lateinit var bundle: Bundle
    lateinit var viewModel: RedactorViewModelImpl
    private var isFiretThemeInit = false
    lateinit var viewBinding: RedactorViewBinding
    private var originalBitmap: Bitmap? = null
    var imagex: ImageEx? = null
        private set
    private var filterThemes: GPUImageFilterGroup? = null
    private val filtersAll = mutableListOf<GPUImageFilter>()
    private var filter: GPUImageLookupFilter? = null
    private var filterOverLight: GPUImageScreenBlendFilter? = null
    private var filterTexture: GPUImageScreenBlendFilter? = null
    private val filterDate = GPUImageScreenBlendFilter()
    /**
     * -1 in these position fields means the matching filter is not in filtersAll.
     */
    private var filterThemesPosition = -1
    private var filterOverLightPosition = -1
    private var filterFilterPosition = -1
    private var filterTexturePosition = -1
    /**
     * Adjust always starts from brightness and is reset to it after Close or Done.
     */
    private var redactorAdjust = Redactor(type = Constants.brightness)
    private var themesCurrentAnalityc = 1
    private var redactorAdapter: RedactorAdapter? = null

    companion object {
        fun newInstance(imageEx: ImageEx): RedactorView {
            val view = RedactorView()
            val bundle = Bundle()
            bundle.putParcelable("KEY_IMAGE_NAME", imageEx)
            view.arguments = bundle
            return view
        }
    }

    // Reads the fragment arguments and attaches the toolbar, header image and view model callbacks.
    private fun onSetup() {
        arguments?.getParcelable<ImageEx?>("KEY_IMAGE_NAME")?.let {
            imagex = it
            setPhoto(it)
        }

        arguments?.getParcelableArrayList<ImageEx>("KEY_LIST")?.let{
            viewModel.listImagex.value = it.toMutableList()
        }

        arguments?.run {
            // getInt yields 0 when the key is absent, so lastPosition is never negative unless a
            // negative value was passed in.
            viewModel.lastPosition.value = getInt("KEY_POSITION")
        }

        arguments?.getParcelableArrayList<ImageEx>("KEY_LIST_GROUP")?.let{
            // Nothing is added when listGroup has no value yet.
            viewModel.listGroup.value?.addAll(it)
        }

        viewBinding.let {

            it.back.setOnClickListener {
                sendEvent("EditZone_x")
                // A negative lastPosition sends the user to the destination screen and clears the
                // stack up to and including mainView; otherwise handleToNewMain decides where to
                // return.
                if (viewModel.lastPosition.value!! < 0) {
                    findNavController().navigate(
                        R.id.redactorToDestinationView, null,
                        NavOptions.Builder().setPopUpTo(R.id.mainView, true).build()
                    )
                } else {
                    handleToNewMain(true)
                }
            }

            it.closeTool.setOnClickListener {
                viewModel.recyclerViewEnabled.value = true
                isFiretThemeInit = false
                enableArrow()
                // The analytics bundle receives the count before this tap's increment.
                bundle.putInt(
                    "Tools_X",
                    viewModel.toolsXCount.value!!
                )
                viewModel.toolsXCount.value = viewModel.toolsXCount.value?.plus(1)
                seekBarSize(
                    resources.getDimension(R.dimen.seek_bar_normal).toInt(),
                    true
                )
                sendEvent("Tools_X", bundle)
                tapTools()
                setAnimation()
                viewModel.isTool.value = true
                // Closing a tool discards only that tool's filter and marks its slot as unused
                // with -1.
                if (filtersAll.isNotEmpty()) {
                    when (redactorType.type) {
                        Constants.FILTERS -> {
                            filtersAll.remove(filter!!)
                            filterFilterPosition = -1
                            sendEvent("Filters_x")
                        }
                        Constants.TEXTURES -> {
                            filtersAll.remove(filterTexture!!)
                            filterTexturePosition = -1
                            sendEvent("Textures_x")
                        }
                        Constants.OVER_LIGHT -> {
                            filtersAll.remove(filterOverLight!!)
                            filterOverLightPosition = -1
                            sendEvent("OverLight_x")
                        }
                        Constants.DATE -> {
                            // filterDate is a non-null val, so the Date branches need no null
                            // check.
                            filtersAll.remove(filterDate)
                            sendEvent("Date_x")
                        }
                        Constants.THEMES -> {
                            themesCurrentAnalityc = 1
                            filterThemes?.let { itFilterThemes ->
                                filtersAll.remove(itFilterThemes)
                            }
                            filterThemesPosition = -1
                            sendEvent("Themes_x")
                        }
                        Constants.ADJUST -> {
                            // Adjust filters are removed through deleteAdjust, and the adjustment
                            // resets to brightness for the next session.
                            deleteAdjust()
                            redactorAdjust = Redactor(type = Constants.brightness)
                            sendEvent("Adjust_x")
                        }
                    }

                    if (filtersAll.isNotEmpty()) {
                        viewBinding.headerImage.setFilter(
                            allFilters()
                        )
                    } else {
                        // A plain GPUImageFilter shows the unmodified image when no filters
                        // remain.
                        viewBinding.headerImage.setFilter(GPUImageFilter())
                    }
                } else {
                    viewBinding.headerImage.setFilter(GPUImageFilter())
                }
                // The copy is refreshed after the chain changes so undo and redo start from the
                // current state.
                initCopyFilters()
                viewBinding.headerImage.requestRender()
            }

            it.done.setOnClickListener {
                viewModel.recyclerViewEnabled.value = true
                isFiretThemeInit = false
                enableArrow()
                bundle.putInt(
                    "Tools_V",
                    viewModel.toolsYCount.value!!
                )
                viewModel.toolsYCount.value = viewModel.toolsYCount.value?.plus(1)
                seekBarSize(
                    resources.getDimension(R.dimen.seek_bar_normal).toInt(),
                    true
                )
                sendEvent("Tools_V", bundle)
                when (redactorType.type) {
                    Constants.FILTERS -> {
                        bundle.putInt("Filters_V", filterModelCopy.lastPostion)
                        sendEvent("Filters_V", bundle)
                    }
                    Constants.TEXTURES -> {
                        bundle.putInt("NR", filterModelCopy.lastPostion)
                        sendEvent("Textures_V", bundle)
                    }
                    Constants.OVER_LIGHT -> {
                        bundle.putInt("NR", filterModelCopy.lastPostion)
                        sendEvent("OverLight_V  ", bundle)
                    }
                    Constants.DATE -> {
                        sendEvent("Date_V")
                    }
                    Constants.THEMES -> {
                        sendEvent("T" + themesCurrentAnalityc.toString() + " _V")
                        themesCurrentAnalityc = 1
                    }
                    Constants.ADJUST -> {
                        bundle.putString("Adjsut_V", redactorAdjust.type)
                        redactorAdjust = Redactor(type = Constants.brightness)
                        sendEvent("Adjsut_V", bundle)
                    }
                }

                tapTools()
                // Done keeps the tool's filter and reapplies the whole chain without the empty
                // check used by close.
                viewBinding.headerImage.setFilter(
                    allFilters()
                )
                initCopyFilters()
            }

            it.save.setOnClickListener {
                val currentDate = Date()
                // The name has one-second resolution, so two saves within the same second get the
                // same name.
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
                val name = simpleDateFormat.format(currentDate)
                originalBitmap?.let { b ->
                    if (viewModel.lastPosition.value!! < 0) {
                        // Filters are rendered onto originalBitmap at its own size, not onto the
                        // displayed preview.
                        val bitmap = viewBinding.headerImage.gpuImage.getBitmapWithFilterApplied(b)
                        val uri = saveImageToExternal(name, bitmap, context!!, "png")
                        handleSave(uri)
                    } else {
                        handleToNewMain(isBack = false)
                    }
                } ?: Toast.makeText(context, "Your file not found", Toast.LENGTH_LONG).show()
            }

            // Long press shows the image without edits: on the tools screen all filters are
            // dropped, inside a tool only that tool's filter is removed.
            it.headerImage.setOnLongClickListener {
                viewModel.isLongGpuVisible.value = true
                viewModel.actionContainerVisibility.value = false
                if (viewModel.isTool.value!!) {
                    viewBinding.headerImage.setFilter(
                        GPUImageFilter()
                    )
                } else {
                    when (redactorType.type) {
                        Constants.FILTERS -> filter?.let { filter -> filtersAll.remove(filter) }
                        Constants.TEXTURES -> filterTexture?.let { texture -> filtersAll.remove(texture) }
                        Constants.OVER_LIGHT -> filterOverLight?.let { light -> filtersAll.remove(light) }
                        Constants.DATE -> filtersAll.remove(filterDate)
                        Constants.THEMES -> filterThemes?.let { theme -> filtersAll.remove(theme) }
                        Constants.ADJUST -> deleteAdjust()
                    }

                    if (filtersAll.isNotEmpty()) {
                        viewBinding.headerImage.setFilter(
                            allFilters()
                        )
                    } else {
                        viewBinding.headerImage.setFilter(GPUImageFilter())
                    }
                }
                // Returning true consumes the long click.
                true
            }

            // On release after a long press, the filter removed for the before/after preview is
            // appended again at the end of filtersAll, so its order in the chain can change.
            it.headerImage.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    if (viewModel.isLongGpuVisible.value!!) {
                        viewModel.actionContainerVisibility.value = true
                        if (!viewModel.isTool.value!!) {
                            when (redactorType.type) {
                                // Assumes the current tool created its filter; a null filter here
                                // throws.
                                Constants.FILTERS -> filtersAll.add(filter!!)
                                Constants.TEXTURES -> filtersAll.add(filterTexture!!)
                                Constants.OVER_LIGHT -> filtersAll.add(filterOverLight!!)
                                Constants.DATE -> filtersAll.add(filterDate)
                                Constants.THEMES -> filterThemes?.let { it1 -> filtersAll.add(it1) }
                                Constants.ADJUST -> addAdjust()
                            }

                            if (filtersAll.isNotEmpty()) {
                                viewBinding.headerImage.setFilter(
                                    allFilters()
                                )
                            } else {
                                viewBinding.headerImage.setFilter(
                                    GPUImageFilter()
                                )
                            }

                        } else {
                            if (filtersAll.isNotEmpty()) {
                                viewBinding.headerImage.setFilter(
                                    allFilters()
                                )
                            } else {
                                viewBinding.headerImage.setFilter(
                                    GPUImageFilter()
                                )
                            }
                        }
                        viewModel.isLongGpuVisible.value = false
                    }
                }
                // Returning false leaves the touch unconsumed, so the long-click listener still
                // receives the gesture.
                false
            }

            // On the tools screen undo walks the overall history; inside a tool it only steps back
            // that tool's changes.
            it.backaward.setOnClickListener {
                if (viewModel.isTool.value!!) {
                    undoHome()
                } else {
                    undoTool()
                }
            }
            it.forward.setOnClickListener {
                if (viewModel.isTool.value!!) {
                    redoHome()
                } else {
                    redoTool()
                }
            }
        }

        viewModel.setOnProgress { duration: Double?, len: Int? ->
            duration?.let {
                len?.let {
                    // Progress is forwarded only when both values are present and len is not
                    // negative; duration is truncated, so 2.9 becomes 2.
                    if (it > -1)
                        redactorAdapter?.updateTimer(
                            (duration.toInt()),
                            it
                        )
                }
            }
        }

        viewModel.setOnResult { position: Int ->
            if (!isFiretThemeInit) {
                viewModel.toolTheme.value = position
                iniThemes(position)
                isFiretThemeInit = true
            } else {
                // Stored one-based for analytics, so position 2 is later reported on Done as the
                // event "T3 _V".
                themesCurrentAnalityc = position + 1
                filterThemes = Filters.createTheme(
                    position,
                    context!!,
                    imagex?.path!!,
                    viewBinding.headerImage
                )

                // The new theme replaces the entry at filterThemesPosition instead of being
                // appended, so the chain keeps a single theme filter in its original place.
                if (allFilters().filters.size - 1 > position)
                    filtersAll[filterThemesPosition] = filterThemes!!
                viewBinding.headerImage.setFilter(
                    allFilters()
                )
            }
            redactorAdapter?.updateAdapter()
            viewModel.recyclerViewEnabled.value = true
        }
    }

}
