package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LayoutAnimationController
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.FilterModel
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Redactor
import photoeditor.oldfilter.retroeffect.vintagecamera.models.WatermarkOptions
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.StartPointSeekBar

class RedactorView : Fragment(),
    ChooseDate.OnChooseSleepCallback, InstagramView.OnInstagramCallback {

    private lateinit var redactorType: Redactor
    private lateinit var filterModelCopy: FilterModel
    var imagex: ImageEx?=null
    private var originalBitmap: Bitmap? = null
    private var currentProgress = 0
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var bitmapfilter:Bitmap?=null
    private var mProgressDialog: ProgressDialog?= null
    private var selectedTools: Int = 0

    private val list: MutableList<Comparable<*>> = mutableListOf<Comparable<*>>()
    /**
     * Unlike the nullable filters, this one is created up front, so the date branch can call
     * setBitmap without a null check.
     */
    private var filterDate = GPUImageScreenBlendFilter()


    override fun onAttach(activity: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
        // viewModelFactory is only set by the injection above, so the ViewModel lookup must come
        // after it or the lateinit access throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RedactorViewModelImpl::class.java)
    }
    lateinit var viewBinding :RedactorViewBinding
    private lateinit var logger : AppEventsLogger

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.redactor_view, container, false)
        viewBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        viewBinding.lifecycleOwner = this
        // New containers are created for each view, so a recreated view does not reuse ones
        // disposed with the previous view.
        disposables = CompositeDisposable()
        timer = SerialDisposable()
        // Adding timer to disposables means disposing the composite also cancels whatever timer
        // currently holds. Setting a new subscription on timer disposes the previous one.
        disposables += timer
        return viewBinding.root
    }


    private var redactorAdjust= Redactor(type = Constants.brightness)

    private var listTypeface: MutableList<Typeface> = mutableListOf<Typeface>()

    private var listColors: MutableList<Int> = mutableListOf<Int>()

    private lateinit var disposables: CompositeDisposable
    private lateinit var timer: SerialDisposable


    private var watermarkOptions: WatermarkOptions? = null


    private val filtersAll: MutableList<GPUImageFilter> = ArrayList()
    private val filtersAllCopy: MutableList<GPUImageFilter> = ArrayList()


    /**
     * The theme, overlight, filter, texture and date positions start at -1, while the adjustment
     * positions below start at 0.
     */
    private  var filterThemesPosition = -1
    private  var filterOverLightPosition = -1
    private var filterFilterPosition = -1
    private var filterTexturePosition = -1
    private var filterDatePosition= -1

    private var filterTemperaturePosition= 0
    private var filterVignettePosition= 0
    private var filterSharpenPosition= 0
    private var filterAllPostion= 0

    private var filterBrignessPosition= 0
    private var filterContrastPosition= 0
    private var filterHighlightsPosition= 0
    private var filterSaturationPosition= 0
    private var filterVibrancePosition= 0


    private var filterTemperature: GPUImageWhiteBalanceFilter? = null
    private var filterContrast: GPUImageContrastFilter? = null
    private var filterBrightness: GPUImageBrightnessFilter? = null
    private var filterHighlightsFilter: GPUImageHighlightShadowFilter? = null
    private var filterShadowsFilter: GPUImageLookupFilter? = null
    private var filterSaturation: GPUImageSaturationFilter? = null
    private var filterVibrance: GPUImageVibranceFilter? = null
    private var sharpenFilter: GPUImageSharpenFilter? = null
    private var filterVignetteFilter: GPUImageVignetteFilter? = null
    private var filterThemes: GPUImageFilterGroup? = null



    private var filterTexture: GPUImageScreenBlendFilter? = null

    private var isFiretThemeInit  = false


    private var themesCurrentAnalityc  = 1

    private var linearLayoutManager: LinearLayoutManager? = null
    private var linearSmoothScroller: LinearSmoothScroller? = null
    private var controller: LayoutAnimationController? = null

    private var redactorAdapter : RedactorAdapter ?= null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The application context is used so the logger does not keep a reference to the hosting
        // activity.
        logger = AppEventsLogger.newLogger(context?.applicationContext)
        sendEvent("PageEditZone")
        createListTypeface()
        createListOfColors()
        onSetup()
        viewBinding.seekBar.setOnSeekBarChangeListener(object : StartPointSeekBar.OnSeekBarChangeListener {
            override fun onOnSeekBarValueChange(
                bar: StartPointSeekBar,
                progress: Long
            ) {
                // The slider reports a Long. It is narrowed to Int here because every consumer
                // below takes an Int.
                currentProgress =  progress.toInt()

                // Each branch changes one filter in place, then reassigns allFilters() to the
                // header image so the preview is rebuilt with the change.
                when (redactorType.type) {
                    Constants.FILTERS -> {
                        // With no lookup filter chosen this does nothing, but the chain is still
                        // reassigned below.
                        filter?.setIntensity(
                            range(currentProgress, 0f, 1f)
                        );
                        viewBinding!!.headerImage.filter = allFilters()
                    }
                    Constants.TEXTURES -> {
                        filterTexture?.setBitmap(createBitmapWithOpacity(filterModelCopy))
                        viewBinding!!.headerImage.filter = allFilters()
                    }
                    Constants.OVER_LIGHT -> {
                        filterOverLight?.setBitmap(createBitmapWithOpacity(filterModelCopy))
                        viewBinding!!.headerImage.filter = allFilters()
                    }
                    Constants.DATE -> {


                        viewModel.dateProgress.value = currentProgress
                        if (progress >= 3 ) {
                            // Landscape images get a smaller date text
                            if (originalBitmap?.width!! > originalBitmap?.height!!) {
                                watermarkOptions?.textSizeToWidthRatio = range(currentProgress, 0f, 1f) / 1.5f
                            } else {
                                watermarkOptions?.textSizeToWidthRatio = range(currentProgress, 0f, 1f)
                            }

                        } else {
                            // Below a progress of 3 the date text ratio is pinned to the value for
                            // 2, so sliding near zero cannot shrink the date further. The
                            // landscape check also only runs from 3 up.
                            watermarkOptions?.textSizeToWidthRatio = range(2, 0f, 1f)
                        }
                        // watermarkOptions must be set before the date slider moves, or this
                        // non-null assertion throws.
                        filterDate.setBitmap( createTextDateBitmap(watermarkOptions!!))
                        viewBinding!!.headerImage.filter = allFilters()
                    }
                    Constants.ADJUST -> {
                        // Each adjustment first stores its progress in the ViewModel, then calls
                        // its setter.
                        when (redactorAdjust.type) {
                            Constants.brightness -> {

                                viewModel.brightnessProgress.value = currentProgress

                                setBrigness()

                            }
                            Constants.contrast -> {

                                viewModel.contrastProgress.value = currentProgress

                                setContrast(false)

                            }
                            Constants.vibrance -> {

                                viewModel.vibranceProgress.value = currentProgress

                                setVibrance()
                            }
                            Constants.saturation -> {

                                viewModel.saturationProgress.value = currentProgress

                                setSaturation()
                            }
                            Constants.temperature -> {

                                viewModel.temperature.value = currentProgress

                                setTemperature(false)

                            }
                            Constants.highlights -> {

                                viewModel.highlightProgress.value = currentProgress

                                setHiglight(false)
                            }
                            Constants.vignette -> {


                                viewModel.vignetteProgress.value = currentProgress

                                setVignette()

                            }
                            Constants.sharpness -> {

                                viewModel.sharpenProgress.value = currentProgress

                                setSharpenss()

                            }
                        }
                    }
                }
            }

            // Only value changes matter, so the touch start and stop callbacks do nothing.
            override fun onStartTrackingTouch(bar: StartPointSeekBar) {}
            override fun onStopTrackingTouch(bar: StartPointSeekBar) {}
        })

    }


    private var listSelectedTools : MutableList<Int> = mutableListOf<Int>()

    private var listSelectedCopy : MutableList<Int> = mutableListOf<Int>()


    private var filter: GPUImageLookupFilter? = null

    private var filterOverLight: GPUImageScreenBlendFilter? = null

    lateinit var viewModel: RedactorViewModelImpl


    companion object {

        const val KEY_IMAGE_NAME = "KEY_IMAGE_NAME"
        const val TAG: String = "RedactorView"
        /**
         * The image goes into the fragment arguments rather than a field, so the framework
         * restores it when it recreates the fragment.
         */
        fun newInstance( imageEx: ImageEx): RedactorView {
            val redactorView = RedactorView()
            val bundle = Bundle().apply {
                putParcelable(KEY_IMAGE_NAME, imageEx)
            }
            redactorView.arguments = bundle
            return redactorView
        }
    }


    @Inject
    lateinit var picasso : Picasso

    @Inject
    lateinit var firebaseAnalytics : FirebaseAnalytics
    @Inject
    lateinit var bundle : Bundle
}
