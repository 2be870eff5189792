package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Redactor
import photoeditor.oldfilter.retroeffect.vintagecamera.models.WatermarkOptions
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl

class RedactorView : Fragment(), ChooseDate.OnChooseSleepCallback,
    InstagramView.OnInstagramCallback {
    lateinit var viewBinding: RedactorViewBinding
    private var originalBitmap: Bitmap? = null
    lateinit var viewModel: RedactorViewModelImpl
    private var redactorAdapter: RedactorAdapter? = null
    internal var currentProgress: Int = 0
    internal var filter: GPUImageLookupFilter? = null
    internal var watermarkOptions: WatermarkOptions? = null
    private val list = mutableListOf<Comparable<*>>()
    internal var filterDate: GPUImageScreenBlendFilter = GPUImageScreenBlendFilter()
    /**
     * -1 means the date filter has not been placed in filtersAll yet; hasDate keeps this index
     * pointing at it.
     */
    private var filterDatePosition: Int = -1
    internal val filtersAll: MutableList<GPUImageFilter> = mutableListOf()

    internal fun tapAdjust() {
        sendEvent("Adjsut_Open")
        // The list is cleared first so the adapter receives only the adjust items and none left
        // from the previous tool.
        list.clear()
        viewModel.isForward().value = false
        viewModel.isBackword().value = false
        // Brightness is the first adjust item, so the seek bar starts at its saved progress.
        seekbarDefault(progress = viewModel.brightnessProgress.value!!)
        viewModel.seekBarVisibility.value = true
        seekBarSize(resources.getDimension(R.dimen.image_land).toInt())
        viewModel.toolTitle.value = getString(R.string.adjust)
        createAdjustements()
        redactorAdapter?.replaceRange(list, Constants.TYPE_ADJUST)
        adjustProgressSetup()
    }

    private fun seekBarSize(size: Int, isStandatrd: Boolean = false) {
        val params = ConstraintLayout.LayoutParams(
            size,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.bottomToBottom = 0
        params.startToStart = 0
        params.endToEnd = 0
        // The standard layout sits to the right of the forward view. Otherwise the bar is pinned
        // to all four parent edges, which centres it.
        if (isStandatrd) {
            params.leftToRight = R.id.forward
            params.marginStart = resources.getDimension(R.dimen.seek_bar_left).toInt()
        } else {
            params.topToTop = 0
            params.marginStart = 0
        }
        viewBinding.seekBar.layoutParams = params
    }

    private fun seekbarDefault(min: Int? = -100, max: Int? = 100, progress: Int? = 0) {
        // Null min or max throws here, so the nullable defaults exist only for named-argument
        // calls.
        viewBinding.seekBar.setAbsoluteMinMaxValue(min!!.toDouble(), max!!.toDouble())
        // -101 is treated as a marker and shown as 0 rather than as a value below the -100
        // minimum.
        if (progress?.equals(-101) == true) {
            viewBinding.seekBar.progress = 0.0
        } else {
            viewBinding.seekBar.progress = progress!!.toDouble()
        }

    }

    private fun createAdjustements() {
        // Name and key are both the same constant, so these labels are not taken from string
        // resources.
        list.add(
            Redactor(
                Constants.brightness,
                Constants.brightness,
                R.drawable.ic_brightness
            )
        )
        list.add(Redactor(Constants.contrast, Constants.contrast, R.drawable.ic_contrast))
        list.add(Redactor(Constants.highlights, Constants.highlights, R.drawable.ic_highlights))
        list.add(Redactor(Constants.vibrance, Constants.vibrance, R.drawable.ic_vibrance))
        list.add(Redactor(Constants.saturation, Constants.saturation, R.drawable.ic_saturation))
        list.add(Redactor(Constants.temperature, Constants.temperature, R.drawable.ic_temperature))
        list.add(Redactor(Constants.sharpness, Constants.sharpness, R.drawable.ic_sharpness))
        list.add(Redactor(Constants.vignette, Constants.vignette, R.drawable.ic_vignette))

    }

    // Adds or replaces the date watermark filter in filtersAll, creating default options first if none exist.
    private fun hasDate() {
        // If the saved index is past the end of filtersAll, the date filter is appended again and
        // its new index is recorded.
        if (filterDatePosition >= filtersAll.size && watermarkOptions != null) {
            filterDate = GPUImageScreenBlendFilter().apply {
                setBitmap(createTextDateBitmap(watermarkOptions!!))
            }
            filtersAll.add(filterDate)
            filterDatePosition = filtersAll.size - 1
        } else if (watermarkOptions != null) {
            filterDate = GPUImageScreenBlendFilter().apply {
                setBitmap(createTextDateBitmap(watermarkOptions!!))
            }
            // Replacing in place keeps the date filter at the same position in the filter chain
            // instead of adding a second copy.
            filtersAll[filterDatePosition] = filterDate
        }
        if (watermarkOptions == null) {
            watermarkOptions = WatermarkOptions()
            watermarkOptions?.coordinats = false
            // Two-digit day, month and year separated by spaces.
            val dateString: String = SimpleDateFormat("dd MM yy").format(Date())
            watermarkOptions?.dateString = dateString

            // The original bitmap must be set before the first call, since it is read
            // unconditionally here.
            originalBitmap!!.run {
                if (width > height) {
                    // Only landscape images shrink the text: if range gives 0.6, the ratio becomes
                    // 0.4.
                    watermarkOptions?.textSizeToWidthRatio =
                        range(currentProgress, 0f, 1f) /
                                1.5f
                }
            }
            randomTypefaceWithTextColor()
            filterDate = GPUImageScreenBlendFilter().apply {
                setBitmap(createTextDateBitmap(watermarkOptions!!))
            }
            filtersAll.add(filterDate)
            filterDatePosition = filtersAll.size - 1
        }
    }

    private fun createDateTools() {
        list.add(Redactor(getString(R.string.style), Constants.STYLE, R.drawable.ic_style))
        list.add(Redactor(getString(R.string.date), Constants.DATE, R.drawable.ic_date))
        list.add(Redactor(getString(R.string.size), Constants.SIZE, R.drawable.size_selector, false))
        list.add(
            Redactor(
                getString(R.string.position),
                Constants.POSITION,
                R.drawable.ic_position_left_bottom
            )
        )
    }


    private fun createTools() {
        // This appends without clearing, so callers must clear the list first.
        list.add(Redactor(getString(R.string.themes), Constants.THEMES, R.drawable.ic_themes))
        list.add(
            Redactor(
                getString(R.string.over_light),
                Constants.OVER_LIGHT,
                R.drawable.ic_over_light
            )
        )
        list.add(
            Redactor(
                getString(R.string.textures),
                Constants.TEXTURES,
                R.drawable.ic_textures
            )
        )
        list.add(Redactor(getString(R.string.filters), Constants.FILTERS, R.drawable.ic_filters))
        list.add(Redactor(getString(R.string.adjust), Constants.ADJUST, R.drawable.ic_adjust))
        list.add(Redactor(getString(R.string.date), Constants.DATE, R.drawable.ic_date))
    }

}
