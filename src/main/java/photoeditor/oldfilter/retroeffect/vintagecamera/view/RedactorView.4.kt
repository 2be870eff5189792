package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import javax.inject.Inject
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.models.WatermarkOptions
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl

class RedactorView : Fragment(), ChooseDate.OnChooseSleepCallback, InstagramView.OnInstagramCallback {

    lateinit var viewBinding: RedactorViewBinding
    lateinit var viewModel: RedactorViewModelImpl
    private lateinit var logger: AppEventsLogger

    @Inject
    lateinit var bundle: Bundle

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var picasso: Picasso

    private lateinit var linearLayoutManager: LinearLayoutManager
    private var linearSmoothScroller: LinearSmoothScroller? = null
    private var redactorAdapter: RedactorAdapter? = null
    private var bitmapfilter: Bitmap? = null

    var watermarkOptions: WatermarkOptions? = null

    private val list: MutableList<Comparable<*>> = ArrayList()

    /*themes*/
    var filterThemes: GPUImageFilterGroup? = null
    var filterThemesPosition = -1

    /*OverLight*/
    var filterOverLight: GPUImageScreenBlendFilter? = null
    private var filterOverLightPosition = -1

    /*Filter*/
    var filter: GPUImageLookupFilter? = null
    private var filterFilterPosition = -1

    /*Texture*/
    var filterTexture: GPUImageScreenBlendFilter? = null
    private var filterTexturePosition = -1

    /*Date*/
    var filterDate: GPUImageScreenBlendFilter = GPUImageScreenBlendFilter()
    private var filterDatePosition = -1

    /**
     * The position fields above are indexes into this list, filled from a restored filter group.
     */
    val filtersAll: MutableList<GPUImageFilter> = ArrayList()

    // Restores the tool values and filter references stored in the given image.
    private fun initTools(imagex: ImageEx) {
        // Nothing is restored unless the image carries a filter group; without one, every position
        // stays at -1 and the tool values keep their current state.
        imagex.filterGroup?.let { filterGroup ->
            watermarkOptions = imagex.watermarkOptions
            viewModel.brightnessProgress.value = imagex.brightnessProgress
            viewModel.contrastProgress.value = imagex.contrastProgress
            viewModel.vibranceProgress.value = imagex.vibranceProgress
            viewModel.saturationProgress.value = imagex.saturationProgress
            viewModel.highlightProgress.value = imagex.highlightProgress
            viewModel.vignetteProgress.value = imagex.vignetteProgress
            viewModel.shadowsProgress.value = imagex.shadowsProgress
            viewModel.temperature.value = imagex.temperature
            viewModel.sharpenProgress.value = imagex.sharpenProgress
            viewModel.tooltexture.value = imagex.tooltexture
            viewModel.dateProgress.value = imagex.dateProgress
            viewModel.toolTheme.value = imagex.toolTheme
            viewModel.toolOverLight.value = imagex.toolOverLight
            viewModel.toolFilter.value = imagex.toolFilter
            // The stored positions index into the group's own filter list, so they only line up
            // here if filtersAll was empty before this call.
            filtersAll.addAll(filterGroup.filters)
            filterFilterPosition = imagex.filterFilterPosition
            filterOverLightPosition = imagex.filterOverLightPosition
            filterTexturePosition = imagex.filterTexturePosition
            filterDatePosition = imagex.filterDatePosition
            filterThemesPosition = imagex.filterThemesPosition

            // A position of -1 means that kind of filter is absent. Any other value must point at
            // a filter of the cast type, or the cast throws.
            if (filterOverLightPosition != -1) {
                filterOverLight = filtersAll[filterOverLightPosition] as GPUImageScreenBlendFilter
                viewModel.toolOverLightFirst.value = false
            }
            if (filterTexturePosition != -1) {
                filterTexture = filtersAll[filterTexturePosition] as GPUImageScreenBlendFilter
                viewModel.toolTextureFirst.value = false
            }
            if (filterFilterPosition != -1) {
                filter = filtersAll[filterFilterPosition] as GPUImageLookupFilter
                viewModel.toolOverFilterFirst.value = false
            }
            if (filterThemesPosition != -1) {
                filterThemes = filtersAll[filterThemesPosition] as GPUImageFilterGroup
                viewModel.toolFirst.value = false
            }
            // The date filter is taken from the group only when watermark options were saved too;
            // otherwise the default empty screen-blend filter stays in place.
            if (filterDatePosition != -1 && watermarkOptions != null)
                filterDate = filtersAll[filterDatePosition] as GPUImageScreenBlendFilter

            filterGroup.destroy()
            viewBinding.headerImage.setFilter(filterGroup)
        }
    }

    private fun initList() {
        // Without an item animator, items rebound by the update pass change in place with no
        // change animation.
        viewBinding.redactors.itemAnimator = null
        createTools()
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        linearSmoothScroller = LinearSmoothScroller(context)
        viewBinding.redactors.layoutManager = linearLayoutManager
        // With no context the adapter stays null, and every later adapter call here does nothing.
        redactorAdapter = context?.let { RedactorAdapter(it, logger, bundle, bitmapfilter, picasso, firebaseAnalytics) }
        redactorAdapter?.replaceRange(list, Constants.TYPE_REDACTOR)
        viewBinding.redactors.addItemDecoration(SpacesItemDecoration(resources.getDimension(R.dimen.redactor_item_sapce).toInt(), resources))
        viewBinding.redactors.adapter = redactorAdapter
        // After the tap is handled, the whole list is pushed again as an update so every item
        // redraws with the new selection.
        redactorAdapter?.setOnTap {
            initSelectorListener(it)
            redactorAdapter?.replaceRange(list, Constants.TYPE_UPDATE)
        }
        setAnimation()
    }
}
