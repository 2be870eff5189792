package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.graphics.PointF
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.rangeProgress
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl

class RedactorView : Fragment(), ChooseDate.OnChooseSleepCallback, InstagramView.OnInstagramCallback {
    private lateinit var logger: AppEventsLogger
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var viewBinding: RedactorViewBinding
    lateinit var viewModel: RedactorViewModelImpl

    var filter: GPUImageLookupFilter? = null
    private var sharpenFilter: GPUImageSharpenFilter? = null
    private var filterVignetteFilter: GPUImageVignetteFilter? = null
    private var filterHighlightsFilter: GPUImageHighlightShadowFilter? = null
    private var filterVibrance: GPUImageVibranceFilter? = null
    private var filterContrast: GPUImageContrastFilter? = null
    private var filterBrightness: GPUImageBrightnessFilter? = null
    private var filterShadowsFilter: GPUImageLookupFilter? = null
    private var filterSaturation: GPUImageSaturationFilter? = null
    /**
     * Each adjustment filter is appended once, on first use, and its index is kept in the matching
     * position field. Later calls overwrite that slot, so list order follows the order in which
     * adjustments were first touched.
     */
    val filtersAll: MutableList<GPUImageFilter> = mutableListOf()
    private var filterSharpenPosition: Int = 0
    private var filterVignettePosition: Int = 0
    private var filterHighlightsPosition: Int = 0
    private var filterVibrancePosition: Int = 0
    private var filterContrastPosition: Int = 0
    private var filterBrignessPosition: Int = 0
    private var filterSaturationPosition: Int = 0

    /**
     * The same event goes to both Facebook and Firebase. A null bundle uses the overload without
     * parameters.
     */
    private fun sendEvent(eventName: String, bundle: Bundle?) {
        if (bundle != null) {
            logger.logEvent(eventName, bundle)
            firebaseAnalytics.logEvent(eventName, bundle)
        } else {
            logger.logEvent(eventName)
            firebaseAnalytics.logEvent(eventName, null)
        }
    }

    internal fun scrollToCenter(position: Int) {
        // Midpoint of the visible range, for example visible items 3..9 give 6. Integer division
        // truncates.
        val offset =
            (linearLayoutManager.findFirstVisibleItemPosition() + linearLayoutManager.findLastVisibleItemPosition()) / 2
        // Scroll past the target in the direction of travel so it lands nearer the middle. With
        // midpoint 6, position 8 scrolls to 10. Position 1 only overshoots by one, and a position
        // equal to the midpoint does not scroll.
        if (position > offset) {
            if (position != 1)
                viewBinding.redactors.smoothScrollToPosition(position + 2)
            else
                viewBinding.redactors.smoothScrollToPosition(position + 1)
        } else {
            if (position < offset) {
                if (position != 1)
                    viewBinding.redactors.smoothScrollToPosition(position - 2)
                else
                    viewBinding.redactors.smoothScrollToPosition(position - 1)
            }
        }
    }

    internal fun setBrigness() {
        when {
            // First use: append, remember the index, then set the value. Every later call only
            // updates the value. The progress LiveData must already hold a value or the !! throws.
            filterBrightness == null -> {
                filterBrightness = GPUImageBrightnessFilter()
                filtersAll.add(filterBrightness!!)
                filterBrignessPosition = filtersAll.size - 1
                filterBrightness?.setBrightness(range(viewModel.brightnessProgress.value!!.rangeProgress(), 0.0f, 0.3f))
            }
            filterBrightness != null -> {
                filterBrightness?.setBrightness(range(viewModel.brightnessProgress.value!!.rangeProgress(), 0.0f, 0.3f))
            }
        }
        filtersAll[filterBrignessPosition] = filterBrightness!!
        adjustProgressSetup()
    }

    internal fun setContrast(isClick: Boolean) {
        // A click does nothing. Only non-click calls create or update the contrast filter.
        if (!isClick) {
            when {
                filterContrast == null -> {
                    filterContrast = GPUImageContrastFilter()
                    filtersAll.add(filterContrast!!)
                    filterContrastPosition = filtersAll.size - 1
                    filterContrast?.setContrast(range(viewModel.contrastProgress.value!!.rangeProgress(), 1.6f, 2.5f))
                }
                filterContrast != null -> {
                    filterContrast?.setContrast(range(viewModel.contrastProgress.value!!.rangeProgress(), 1.6f, 2.5f))
                }
            }
            filtersAll[filterContrastPosition] = filterContrast!!
            adjustProgressSetup()
        }
    }

    internal fun setVibrance() {
        when {
            filterVibrance == null -> {
                filterVibrance = GPUImageVibranceFilter()
                filtersAll.add(filterVibrance!!)
                filterVibrancePosition = filtersAll.size - 1
                filterVibrance?.setVibrance(range(viewModel.vibranceProgress.value!!.rangeProgress(), 0.0f, 0.5f))
            }
            filterVibrance != null -> {
                filterVibrance?.setVibrance(range(viewModel.vibranceProgress.value!!.rangeProgress(), 0.0f, 0.5f))
            }
        }
        filtersAll[filterVibrancePosition] = filterVibrance!!
        adjustProgressSetup()
    }

    internal fun setSaturation() {
        when {
            filterSaturation == null -> {
                filterSaturation = GPUImageSaturationFilter()
                filtersAll.add(filterSaturation!!)
                filterSaturationPosition = filtersAll.size - 1
                filterSaturation?.setSaturation(range(viewModel.saturationProgress.value!!.rangeProgress(), 1.0f, 2.0f))
            }
            filterSaturation != null -> {
                filterSaturation?.setSaturation(range(viewModel.saturationProgress.value!!.rangeProgress(), 1.0f, 2.0f))
            }
        }
        filtersAll[filterSaturationPosition] = filterSaturation!!
        adjustProgressSetup()
    }

    internal fun setHiglight(isClick: Boolean) {
        // As with contrast, a click leaves the filter untouched.
        if (!isClick) {
            when {
                filterHighlightsFilter == null -> {
                    filterHighlightsFilter = GPUImageHighlightShadowFilter()
                    filtersAll.add(filterHighlightsFilter!!)
                    filterHighlightsPosition = filtersAll.size - 1
                    // The raw highlightProgress is passed to range without rangeProgress, unlike
                    // the other sliders.
                    filterHighlightsFilter?.setHighlights(range(viewModel.highlightProgress.value!!, -1.0f, 1.0f))
                }
                filterHighlightsFilter != null -> {
                    filterHighlightsFilter?.setHighlights(range(viewModel.highlightProgress.value!!, -1.0f, 1.0f))
                }
            }

            when {
                filterHighlightsFilter != null -> {
                    filterHighlightsFilter?.setShadows(range(viewModel.highlightProgress.value!!, -1.0f, 1.0f))
                }
            }
            filtersAll[filterHighlightsPosition] = filterHighlightsFilter!!

            adjustProgressSetup()
        }
    }

    internal fun setVignette() {
        // A value of 1 or less swaps in a fresh vignette with start 2.0 and end 3.0 at the
        // existing slot, dropping the earlier instance. On the first call the filter is still
        // null, so this is skipped and the next block creates it.
        if (viewModel.vignetteProgress.value!! <= 1 && filterVignetteFilter != null) {
            filterVignetteFilter =
                GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 2.0f, 3.0f)
            filtersAll[filterVignettePosition] = filterVignetteFilter!!
        }
        if (filterVignetteFilter == null) {
            filterVignetteFilter =
                GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 2.0f, 3.0f)
            filtersAll.add(filterVignetteFilter!!)
            filterVignettePosition = filtersAll.size - 1
        }

        // A value of 2 or more replaces the filter again with start 0.7 and end 1.5 at the same
        // slot. So on a first call at 2+, the filter appended just above is immediately
        // overwritten.
        if (viewModel.vignetteProgress.value!! >= 2) {
            filterVignetteFilter =
                GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 0.7f, 1.5f)
            filtersAll[filterVignettePosition] = filterVignetteFilter!!
        }
        when {
            viewModel.vignetteProgress.value != 0 -> {
                if (filterVignetteFilter != null) {
                    // The start comes from the negated progress, not from rangeProgress like the
                    // other sliders.
                    filterVignetteFilter?.setVignetteStart(range(-viewModel.vignetteProgress.value!!, 0.0f, 1.0f))
                }
            }
            // Reached only when the progress is 0. The bounds here run high to low (0.75 to 0.5),
            // unlike the 0.0 to 1.0 used for non-zero values.
            filterVignetteFilter != null -> {
                filterVignetteFilter?.setVignetteStart(range(-viewModel.vignetteProgress.value!!, 0.75f, 0.5f))
            }
        }
        adjustProgressSetup()
    }

    internal fun setShadows() {
        when {
            // The shadows filter is never created or added to filtersAll here. The call only has
            // an effect once it has been assigned elsewhere.
            filterShadowsFilter != null -> {
                filterShadowsFilter?.setIntensity(range(viewModel.shadowsProgress.value!!.rangeProgress(), 0.0f, 1.0f))
            }
        }
        adjustProgressSetup()
    }

    internal fun setSharpenss() {
        when {
            sharpenFilter == null -> {
                sharpenFilter = GPUImageSharpenFilter()
                filtersAll.add(sharpenFilter!!)
                filterSharpenPosition = filtersAll.size - 1
                sharpenFilter?.setSharpness(range(viewModel.sharpenProgress.value!!.rangeProgress(), 0.0f, 0.6f))
            }
            sharpenFilter != null -> {
                sharpenFilter?.setSharpness(range(viewModel.sharpenProgress.value!!.rangeProgress(), 0.0f, 0.6f))
            }
        }
        filtersAll[filterSharpenPosition] = sharpenFilter!!
        adjustProgressSetup()
    }

}
