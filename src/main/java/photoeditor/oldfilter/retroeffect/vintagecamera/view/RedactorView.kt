/*
 * Runs the photo editing screen: it loads one image in the background, rotates it by its EXIF
 * orientation and previews it, while a horizontal tool list adds themes, over light, textures,
 * filters, adjustments and a date stamp. Each tool owns one filter in the shared filtersAll chain,
 * and position fields record the slot it fills, so later changes replace that slot instead of
 * stacking. The seek bar, long press, close and done all edit the chain and then set a group from
 * allFilters() on the preview. Tool taps need initList, which runs only after setPhoto's load
 * finishes. Saving either renders the full image or passes the chain and tool values on.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.app.ProgressDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import jp.co.cyberagent.android.gpuimage.GPUImage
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
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.addWatermark
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.adjustOpacity
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.getBitmapFromPath
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.getFileExistingFromBitmapSecond
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.openInstagram
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.options
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.rangeProgress
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.resizeImageForFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.saveImageToExternal
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.themeFile
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.Filters
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.StartPointSeekBar

/**
 * Implements the date dialog and Instagram dialog callbacks, so ChooseDate and InstagramView can
 * hand their results back through onChooseSleepTime and onInstagramSuccess.
 */
class RedactorView : Fragment(), ChooseDate.OnChooseSleepCallback,
    InstagramView.OnInstagramCallback {

    /**
     * The tool that is open now. The seek bar listener, close, done and the long press all branch
     * on its type, so it must be assigned before any of them runs, or Kotlin throws for an
     * uninitialized lateinit.
     */
    internal lateinit var redactorType: Redactor
    /**
     * The FilterModel picked last for filters, textures or over light. createBitmapWithOpacity
     * overwrites it on each call, and done reports its lastPostion in the analytics bundle.
     */
    internal lateinit var filterModelCopy: FilterModel
    /**
     * The image under edit, taken from the fragment arguments in onSetup. Its path feeds theme
     * creation and the size of the date bitmap, and its id and positionEdit are carried into the
     * ImageEx built when leaving.
     */
    var imagex: ImageEx? = null
        private set
    /**
     * Full-size bitmap after EXIF rotation, assigned on the background thread in setPhoto. Save
     * and handleToNewMain render it through the GPU chain, and the date code compares its width
     * and height to spot landscape images.
     */
    private var originalBitmap: Bitmap? = null
    /**
     * Last seek bar value as an Int. Besides driving the open tool, it is the opacity for
     * createBitmapWithOpacity (0 to 255) and the size percentage for the date text.
     */
    internal var currentProgress: Int = 0
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Copy of the photo bounded by 800 by 800 from resizeImageForFilter; it goes to
     * RedactorAdapter in initList for the item previews.
     */
    private var bitmapfilter: Bitmap? = null
    /**
     * showLoading creates a fresh dialog into this field on each call; setPhoto's onPostExecute
     * and handleMainSecond hide whichever one it holds.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Index into listSelectedTools that undoTool and redoTool move back and forth; setupTools
     * points it at the last entry.
     */
    private var selectedTools = 0

    /**
     * Items the adapter shows. Each tap method clears it and a create method refills it with
     * Redactor or FilterModel entries, and the tap methods then read entries by index and cast
     * them to FilterModel, so the matching create call must run first.
     */
    private val list: MutableList<Comparable<*>> = mutableListOf()


    /**
     * Injection runs first so viewModelFactory is set when the view model is fetched below; the
     * view model is scoped to this fragment.
     */
    override fun onAttach(activity: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RedactorViewModelImpl::class.java)
    }
    lateinit var viewBinding: RedactorViewBinding
    private lateinit var logger: AppEventsLogger

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding gets the view model and this fragment as lifecycle owner, so layout
        // expressions that read LiveData refresh when values change.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.redactor_view, container, false)
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = this
        // Created here and disposed in onDestroy; timer is added to the composite, so disposing
        // the composite also disposes whatever the timer holds.
        disposables = CompositeDisposable()
        timer = SerialDisposable()
        disposables += timer
        return viewBinding.root
    }


    /**
     * The adjustment selected inside the adjust tool. Close and done reset it to brightness, and
     * its position goes to the adapter in adjustProgressSetup to mark the selected item.
     */
    internal var redactorAdjust = Redactor(type = Constants.brightness)

    /**
     * Fonts for the date stamp, filled from assets in onViewCreated; randomTypefaceWithTextColor
     * picks one of them.
     */
    private var listTypeface: MutableList<Typeface> = mutableListOf<Typeface>()

    /**
     * Color resource ids, not color values; randomTypefaceWithTextColor resolves the chosen id
     * through getColor.
     */
    private var listColors: MutableList<Int> = mutableListOf<Int>()

    /**
     * Both are lateinit and set in onCreateView, so onDestroy depends on the view having been
     * created.
     */
    private lateinit var disposables: CompositeDisposable
    private lateinit var timer: SerialDisposable


    /**
     * Settings of the date stamp. It stays null until initTools restores it from the image or
     * hasDate creates it, and the date seek bar branch and onChooseSleepTime dereference it with
     * !!.
     */
    internal var watermarkOptions: WatermarkOptions? = null


    /**
     * Snapshot of filtersAll for undo and redo on the home list. undoHome takes it on the first
     * undo, redoHome reads from it, and initCopyFilters clears it after done or close so the next
     * undo snapshots the new chain.
     */
    private val filtersAllCopy: MutableList<GPUImageFilter> = ArrayList()


    /**
     * The theme, overlight, filter, texture and date positions start at -1, while the adjustment
     * positions below start at 0.
     * -1 in these position fields means the matching filter is not in filtersAll.
     */
    internal var filterThemesPosition = -1
    private var filterOverLightPosition = -1
    private var filterFilterPosition = -1
    private var filterTexturePosition = -1
    private var filterDatePosition = -1

    private var filterTemperaturePosition= 0
    private var filterVignettePosition= 0
    private var filterSharpenPosition= 0
    /**
     * Cursor into filtersAllCopy: undoHome sets it to the index it just removed, and redoHome
     * re-adds the snapshot entry at that index and then moves it forward.
     */
    private var filterAllPostion= 0

    private var filterBrignessPosition= 0
    private var filterContrastPosition= 0
    private var filterHighlightsPosition= 0
    private var filterSaturationPosition= 0
    private var filterVibrancePosition= 0


    /**
     * Whether a theme filter has been built since the themes tool opened. onResult builds the
     * first one through iniThemes and replaces the slot directly after that; close and done reset
     * it to false.
     */
    internal var isFiretThemeInit = false


    /**
     * One-based number of the theme shown last, used in the "T<n> _V" event on done; close and
     * done set it back to 1.
     */
    internal var themesCurrentAnalityc = 1

    /**
     * Set in initList, so scrollToCenter, undoTool and redoTool must not run before the image has
     * loaded and the list exists.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var linearSmoothScroller: LinearSmoothScroller? = null
    private var controller: LayoutAnimationController? = null

    private var redactorAdapter: RedactorAdapter? = null


    /**
     * The logger is created before the first sendEvent because sendEvent calls it, and the
     * typeface and color lists are filled before onSetup so the date tool can style a new stamp.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger = AppEventsLogger.newLogger(context?.applicationContext)
        sendEvent("PageEditZone")
        createListTypeface()
        createListOfColors()
        onSetup()
        // Routes each bar change to the open tool. Each branch updates that tool's filter or its
        // view model value, then hands a new group to the preview so the change renders.
        viewBinding.seekBar.setOnSeekBarChangeListener(object : StartPointSeekBar.OnSeekBarChangeListener {
            override fun onOnSeekBarValueChange(
                bar: StartPointSeekBar,
                progress: Long
            ) {
                // The bar reports a Long; it is narrowed to Int because range and the view model
                // values take Int.
                currentProgress =  progress.toInt()

                when (redactorType.type) {
                    // tapFilter sets the bar to 0 to 100, so range maps the value straight to
                    // intensity: 50 gives 0.5 and 100 gives 1.0.
                    Constants.FILTERS -> {
                        filter?.setIntensity(
                            range(currentProgress, 0f, 1f)
                        );
                        viewBinding.headerImage.filter = allFilters()
                    }
                    // tapTextures sets the bar to 0 to 255, and createBitmapWithOpacity reads
                    // currentProgress as the alpha, so each move decodes the texture drawable
                    // again at the new opacity.
                    Constants.TEXTURES -> {
                        filterTexture?.setBitmap(createBitmapWithOpacity(filterModelCopy))
                        viewBinding.headerImage.filter = allFilters()
                    }
                    // Same as textures: the over light bitmap is decoded again at the opacity
                    // given by the bar, 0 to 255.
                    Constants.OVER_LIGHT -> {
                        filterOverLight?.setBitmap(createBitmapWithOpacity(filterModelCopy))
                        viewBinding.headerImage.filter = allFilters()
                    }
                    Constants.DATE -> {


                        viewModel.dateProgress.value = currentProgress
                        // tapDate limits the bar to 0 to 7. Values from 3 up become a ratio of
                        // value / 100, so 5 gives 0.05, or about 0.033 on a landscape photo.
                        // Values below 3 fix the ratio at range(2, 0, 1) = 0.02.
                        if (progress >= 3 ) {
                            // Landscape images get a smaller date text
                            if (originalBitmap?.width!! > originalBitmap?.height!!) {
                                watermarkOptions?.textSizeToWidthRatio = range(currentProgress, 0f, 1f) / 1.5f
                            } else {
                                watermarkOptions?.textSizeToWidthRatio = range(currentProgress, 0f, 1f)
                            }

                        } else {
                            watermarkOptions?.textSizeToWidthRatio = range(2, 0f, 1f)
                        }
                        // The date bitmap is drawn again on the existing filterDate, so its slot
                        // in filtersAll stays the same; hasDate, run when the tool opens, makes
                        // sure watermarkOptions exists for the !!.
                        filterDate.setBitmap( createTextDateBitmap(watermarkOptions!!))
                        viewBinding.headerImage.filter = allFilters()
                    }
                    // Each adjustment stores the bar value in the view model before its setter
                    // runs, because the setters read the value back from the view model rather
                    // than from currentProgress.
                    Constants.ADJUST -> {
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

            override fun onStartTrackingTouch(bar: StartPointSeekBar) {}
            override fun onStopTrackingTouch(bar: StartPointSeekBar) {}
        })

    }


    /**
     * setupTools fills both lists with the same indexes. undoTool removes entries from the working
     * list, and redoTool restores it from the copy before stepping forward.
     */
    private var listSelectedTools : MutableList<Int> = mutableListOf<Int>()

    private var listSelectedCopy : MutableList<Int> = mutableListOf<Int>()


    lateinit var viewModel: RedactorViewModelImpl


    companion object {

        const val KEY_IMAGE_NAME = "KEY_IMAGE_NAME"
        const val TAG: String = "RedactorView"
        /**
         * The image goes into the fragment arguments rather than a field, so the framework
         * restores it when it recreates the fragment.
         * The reader must use the same "KEY_IMAGE_NAME" key.
         */
        fun newInstance(imageEx: ImageEx): RedactorView {
            val redactorView = RedactorView()
            val bundle = Bundle().apply {
                putParcelable(KEY_IMAGE_NAME, imageEx)
            }
            redactorView.arguments = bundle
            return redactorView
        }
    }


    /**
     * Passed to RedactorAdapter in initList along with firebaseAnalytics, logger and bundle.
     */
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * One injected Bundle reused for event parameters. It is never cleared here, so keys put for
     * one event stay in it and are sent again with later events that pass it.
     */
    @Inject
    lateinit var bundle: Bundle


    /**
     * Sends the same event name to the Facebook app events logger and to Firebase Analytics, with
     * the bundle when one is given. logger is set in onViewCreated, so no event can go out
     * earlier.
     */
    private fun sendEvent(eventName: String, bundle: Bundle? = null) {
        if (bundle != null) {
            logger.logEvent(eventName, bundle)
            firebaseAnalytics.logEvent(eventName, bundle)
        } else {
            logger.logEvent(eventName)
            firebaseAnalytics.logEvent(eventName, null)
        }
    }

    /**
     * Takes the middle of the visible range and scrolls two items past the target in the direction
     * of travel, or one when the target is 1, to pull it toward the center. With items 0 to 6
     * visible the middle is 3: target 5 scrolls to 7, target 1 scrolls to 0, and target 3 does not
     * scroll.
     */
    internal fun scrollToCenter(position: Int) {
        val offset =
            (linearLayoutManager.findFirstVisibleItemPosition() + linearLayoutManager.findLastVisibleItemPosition()) / 2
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

    /**
     * On first use it creates the filter, appends it to filtersAll and stores its index; after
     * that it only changes the value. rangeProgress turns the view model value into a percentage
     * that range maps onto 0.0 to 0.3, so 50 gives 0.15. The write back and adjustProgressSetup
     * then refresh the adapter and the preview.
     */
    internal fun setBrigness() {
        when {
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
        // Putting the instance back into its own slot keeps the chain pointing at it. tapAdjust
        // re-reads this index from filtersAll before the tool is used, because removing other
        // tools' filters shifts later slots.
        filtersAll[filterBrignessPosition] = filterBrightness!!
        adjustProgressSetup()
    }

    /**
     * Nothing happens when isClick is true. Otherwise it follows the brightness pattern with a
     * range of 1.6 to 2.5: a percentage of 0 gives 1.6 and 100 gives 2.5.
     */
    internal fun setContrast(isClick: Boolean) {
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

    /**
     * Same pattern as brightness with a range of 0.0 to 0.5, so a percentage of 40 gives 0.2.
     */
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

    /**
     * Same pattern with a range of 1.0 to 2.0, so a percentage of 0 leaves the base of 1.0 and 50
     * gives 1.5.
     */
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

    /**
     * Unlike the others, the raw view model value goes into range without rangeProgress, and the
     * same number sets both highlights and shadows. With -1.0 to 1.0, a value of 50 gives 0.0, 100
     * gives 1.0 and 0 gives -1.0.
     */
    internal fun setHiglight(isClick: Boolean) {
        if (!isClick) {
            when {
                filterHighlightsFilter == null -> {
                    filterHighlightsFilter = GPUImageHighlightShadowFilter()
                    filtersAll.add(filterHighlightsFilter!!)
                    filterHighlightsPosition = filtersAll.size - 1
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

    /**
     * Rebuilds the vignette from the view model value. At 1 or below an existing filter is
     * replaced by one with start 2.0 and end 3.0; a missing filter is created with those values
     * and appended; from 2 up the slot gets a new filter with start 0.7 and end 1.5. The start is
     * then -value / 100 for any nonzero value, so 40 gives -0.4, while 0 gives range(0, 0.75, 0.5)
     * = 0.75.
     */
    internal fun setVignette() {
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

        if (viewModel.vignetteProgress.value!! >= 2) {
            filterVignetteFilter =
                GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 0.7f, 1.5f)
            filtersAll[filterVignettePosition] = filterVignetteFilter!!
        }
        when {
            viewModel.vignetteProgress.value != 0 -> {
                if (filterVignetteFilter != null) {
                    filterVignetteFilter?.setVignetteStart(range(-viewModel.vignetteProgress.value!!, 0.0f, 1.0f))
                }
            }
            filterVignetteFilter != null -> {
                filterVignetteFilter?.setVignetteStart(range(-viewModel.vignetteProgress.value!!, 0.75f, 0.5f))
            }
        }
        adjustProgressSetup()
    }

    internal fun setShadows() {
        when {
            filterShadowsFilter != null -> {
                filterShadowsFilter?.setIntensity(range(viewModel.shadowsProgress.value!!.rangeProgress(), 0.0f, 1.0f))
            }
        }
        adjustProgressSetup()
    }

    /**
     * Same pattern as brightness with a range of 0.0 to 0.6, so a percentage of 50 gives 0.3.
     */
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


    private val log = "RedactorView"

    /**
     * Nothing happens when isClick is true. The white balance filter is created and appended once;
     * a nonzero value maps its percentage onto 6500 to 9000, so 40 gives 7500. Zero takes the
     * second mapping, which runs from 5000 down to 0: a percentage of 0 gives 5000 and 100 gives
     * 0.
     */
    internal fun setTemperature(isClick: Boolean) {
        if (!isClick) {
            if (filterTemperature == null) {
                filterTemperature = GPUImageWhiteBalanceFilter()
                filtersAll.add(filterTemperature!!)
                filterTemperaturePosition = filtersAll.size - 1
            }
            if (viewModel.temperature.value!! != 0) {
                filterTemperature?.setTemperature(range(rangeProgress(
                    viewModel.temperature.value!!
                ), 6500f, 9000f))
            } else {
                filterTemperature?.setTemperature(range(rangeProgress(
                    viewModel.temperature.value!!
                ), 5000f, 0f))
            }
            adjustProgressSetup()
        }
    }

    /**
     * Sends all nine adjustment values and the selected adjustment to the adapter so its items
     * show current values. Each value is read with !!, so every one of these LiveData fields must
     * hold a value before any adjust setter runs. The preview is rebuilt only when the chain has
     * filters.
     */
    private fun adjustProgressSetup() {
        redactorAdapter?.adjustProgress(
            viewModel.brightnessProgress.value!!,
            viewModel.contrastProgress.value!!,
            viewModel.vibranceProgress.value!!,
            viewModel.saturationProgress.value!!,
            viewModel.highlightProgress.value!!,
            viewModel.vignetteProgress.value!!,
            viewModel.shadowsProgress.value!!,
            viewModel.temperature.value!!,
            viewModel.sharpenProgress.value!!,
            redactorAdjust.position
        )
        if (filtersAll.isNotEmpty()) viewBinding.headerImage.filter = allFilters()
    }

    // Rotate the bitmap by the given degrees; the source bitmap is recycled
    private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
        // postRotate turns about the origin, and createBitmap sizes the result to fit, so 90 or
        // 270 degrees swap the sides: 4000 by 3000 becomes 3000 by 4000. The true flag smooths the
        // resampling.
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }


    // Show a non-cancelable spinner ProgressDialog; the message is optional
    private fun showLoading(message: String? = null) {
        // Needs the fragment's context; the callers run it from onPreExecute on the main thread.
        mProgressDialog = ProgressDialog(context)
        message?.let { mProgressDialog?.setMessage(message) }
        mProgressDialog?.apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
            show()
        }
    }

    /**
     * Both the background and main thread parts of the task share the orientation captured here.
     * The image loads off the main thread, and initTools and initList run only after it is done,
     * so no tool can be used before the photo is ready.
     */
    private fun setPhoto(imagex: ImageEx) {
        var orientation = 0
        object : AsyncTask<String?, Double?, Bitmap?>() {
            override fun onPreExecute() {
                super.onPreExecute()
                showLoading("Image processing")
            }

            override fun doInBackground(vararg strings: String?): Bitmap? {
                // EXIF is read only when the image has a path; otherwise orientation stays 0 and
                // no rotation case matches.
                imagex.path?.let {
                    val ei = ExifInterface(it)
                    orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                }
                // A bitmap already in memory is used as is; only without one is the file at path
                // decoded.
                var bitmap = if (imagex.imageBitmap != null) {
                    imagex.imageBitmap
                } else {
                    BitmapFactory.decodeFile(imagex.path)
                }

                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateImage(bitmap!!,90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateImage(bitmap!!,180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateImage(bitmap!!, 270f)
                }

                // The preview copy comes from the in-memory bitmap when there is one, otherwise
                // from the rotated bitmap.
                bitmapfilter = if(imagex.imageBitmap != null){
                    resizeImageForFilter(imagex.imageBitmap!!, 800, 800)
                }else{
                    resizeImageForFilter(bitmap!!, 800, 800)
                }
                // Set on the background thread; the main thread reads it from onPostExecute
                // onward.
                originalBitmap = bitmap

                return bitmap

            }

            override fun onPostExecute(bitmap: Bitmap?) {
                super.onPostExecute(bitmap)
                // Sizing and restoring run only for a bitmap with both sides above zero, while
                // setImage, initList and hiding the dialog run in any case.
                if(bitmap!=null&&bitmap.width>0&&bitmap.height>0) {
                    Log.d(log,""+bitmap.width+bitmap.height)
                    if (bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    // Landscape: relation is whole-number division, so 4000 by 3000 and 1920 by
                    // 1080 both give 1 and a ratio of 1 + 1 / 3 ≈ 1.33, while 3000 by 1000 gives 3
                    // and a ratio of 4.0. Portrait photos instead get CENTER_INSIDE scaling.
                    if(bitmap.width>bitmap.height) {
                        val relation = bitmap.width / bitmap.height
                        viewBinding.headerImage.minimumWidth = bitmap.width
                        viewBinding.headerImage.minimumHeight = bitmap.height
                        viewBinding.headerImage.setRatio(relation + relation.toFloat() / 3)
                        initTools(imagex)
                    }else{
                        viewBinding.headerImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
                        viewBinding.headerImage.minimumWidth = bitmap.width
                        viewBinding.headerImage.minimumHeight = bitmap.height
                        initTools(imagex)
                    }
                }
                // initTools runs before this, so a restored chain is already on the preview when
                // the image appears.
                viewBinding.headerImage.setImage(bitmap)
                initList()
                mProgressDialog?.hide()
            }
        }.execute()
    }


    /*themes*/
    internal var filterThemes: GPUImageFilterGroup? = null

    /*OverLight*/
    internal var filterOverLight : GPUImageScreenBlendFilter? = null

    /*Filter*/
    internal var filter: GPUImageLookupFilter? = null

    /*Texture*/
    internal var filterTexture : GPUImageScreenBlendFilter? = null

    /*Date*/
    /**
     * Unlike the nullable filters, this one is created up front, so the date branch can call
     * setBitmap without a null check.
     * Screen blend leaves the photo unchanged wherever the overlay is black or transparent, so
     * only the drawn date text lightens the image.
     */
    internal var filterDate: GPUImageScreenBlendFilter = GPUImageScreenBlendFilter()

    /**
     * Combined effect chain for the preview. Each tool keeps its own slot index here (the
     * *Position fields), so a tool's filter is replaced in place rather than stacked again.
     * The position fields above are indexes into this list, filled from a restored filter group.
     * Each adjustment filter is appended once, on first use, and its index is kept in the matching
     * position field. Later calls overwrite that slot, so list order follows the order in which
     * adjustments were first touched.
     */
    internal val filtersAll = mutableListOf<GPUImageFilter>()

    // Restores the tool values and filter references stored in the given image.
    private fun initTools(imagex: ImageEx) {
        // Runs only when the image carries a filter group, as handleMainSecond puts into the
        // ImageEx it passes on; otherwise the view model keeps its own starting values.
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
            // The group's filters are copied in their stored order, so the stored positions index
            // into filtersAll the same way slotOf measured them when the ImageEx was built.
            filtersAll.addAll(filterGroup.filters)
            filterFilterPosition = imagex.filterFilterPosition
            filterOverLightPosition = imagex.filterOverLightPosition
            filterTexturePosition = imagex.filterTexturePosition
            filterDatePosition = imagex.filterDatePosition
            filterThemesPosition = imagex.filterThemesPosition

            // Each stored slot other than -1 is cast back to the tool's typed reference, and the
            // tool's first-use flag is cleared, so its has...Index method replaces that slot
            // rather than appending a second copy.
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
            // The date slot is taken only together with options, because the date code needs
            // watermarkOptions to draw again.
            if (filterDatePosition != -1 && watermarkOptions != null)
                filterDate = filtersAll[filterDatePosition] as GPUImageScreenBlendFilter

            filterGroup.destroy()
            // The restored chain shows at once; the next tool change replaces it with a new group
            // built from filtersAll.
            viewBinding.headerImage.setFilter(filterGroup)
        }
    }

    /**
     * With the item animator removed, range updates redraw items without change animations.
     */
    private fun initList() {
        viewBinding.redactors.itemAnimator = null
        // Fills list with the six tools before the adapter gets it.
        createTools()
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        linearSmoothScroller = LinearSmoothScroller(context)
        viewBinding.redactors.layoutManager = linearLayoutManager
        // The adapter is created only while the fragment has a context; every later adapter call
        // uses ?. and does nothing without one.
        redactorAdapter = context?.let { RedactorAdapter(it, logger, bundle, bitmapfilter, picasso, firebaseAnalytics) }
        redactorAdapter?.replaceRange(list, Constants.TYPE_REDACTOR)
        viewBinding.redactors.addItemDecoration(SpacesItemDecoration(resources.getDimension(R.dimen.redactor_item_sapce).toInt(), resources))
        viewBinding.redactors.adapter = redactorAdapter
        // On a tap the adapter receives a RedactorViewCallback as its onTap, and the current list
        // is handed to it again with TYPE_UPDATE.
        redactorAdapter?.setOnTap {
            initSelectorListener(it)
            redactorAdapter?.replaceRange(list, Constants.TYPE_UPDATE)
        }
        setAnimation()
    }

    // Item taps of the adapter go to the tool handlers in RedactorViewCallback.
    private fun initSelectorListener(adapter: RedactorAdapter) {
        adapter.onTap = RedactorViewCallback(this)
    }

    // Reads the fragment arguments and attaches the toolbar, header image and view model callbacks.
    private fun onSetup() {
        // Keys read here: KEY_IMAGE_NAME starts the load, KEY_LIST and KEY_LIST_GROUP fill view
        // model lists, and KEY_POSITION sets lastPosition.
        arguments?.getParcelable<ImageEx?>("KEY_IMAGE_NAME")?.let {
            imagex = it
            setPhoto(it)
        }

        arguments?.getParcelableArrayList<ImageEx>("KEY_LIST")?.let{
            viewModel.listImagex.value = it.toMutableList()
        }

        arguments?.run {
            // getInt returns 0 when the key is missing, so without KEY_POSITION lastPosition is 0
            // and save and back take the handleToNewMain path instead of the negative one.
            viewModel.lastPosition.value = getInt("KEY_POSITION")
        }

        arguments?.getParcelableArrayList<ImageEx>("KEY_LIST_GROUP")?.let{
            // The group list is added to only when the view model already holds a list; with none,
            // these images are dropped.
            viewModel.listGroup.value?.addAll(it)
        }

        viewBinding.let {

            // With a negative lastPosition back navigates to the destination and pops up to
            // mainView inclusive; otherwise handleToNewMain(true) returns the group list without
            // rendering anything.
            it.back.setOnClickListener {
                sendEvent("EditZone_x")
                if (viewModel.lastPosition.value!! < 0) {
                    findNavController().navigate(
                        R.id.redactorToDestinationView, null,
                        NavOptions.Builder().setPopUpTo(R.id.mainView, true).build()
                    )
                } else {
                    handleToNewMain(true)
                }
            }

            // Cancels the open tool and goes back to the tool list. The counter is put into the
            // bundle before it is raised, so the first close reports 0.
            it.closeTool.setOnClickListener {
                viewModel.recyclerViewEnabled.value = true
                isFiretThemeInit = false
                enableArrow()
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
                // Closing takes the tool's whole filter out of the chain, including one that was
                // already there before the tool was opened. Positions of filters, textures, over
                // light and themes go back to -1; the date position is worked out again by
                // hasDate, and adjust clears all its references through deleteAdjust.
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
                            deleteAdjust()
                            redactorAdjust = Redactor(type = Constants.brightness)
                            sendEvent("Adjust_x")
                        }
                    }

                    // An empty chain gets a plain GPUImageFilter, so the preview shows the photo
                    // without effects.
                    if (filtersAll.isNotEmpty()) {
                        viewBinding.headerImage.setFilter(
                            allFilters()
                        )
                    } else {
                        viewBinding.headerImage.setFilter(GPUImageFilter())
                    }
                } else {
                    viewBinding.headerImage.setFilter(GPUImageFilter())
                }
                // Clears the undo snapshot so the next undo on the home list starts from the chain
                // as it is now.
                initCopyFilters()
                viewBinding.headerImage.requestRender()
            }

            // Keeps the tool's effect and goes back to the tool list. The Tools_V counter is
            // reported before it is raised, as on close.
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
                        // The theme number goes into the event name, so theme 3 sends "T3 _V"; the
                        // number then goes back to 1.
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
                viewModel.isTool.value = true
                // The preview gets the chain as it stands, and initCopyFilters drops the old undo
                // snapshot.
                viewBinding.headerImage.setFilter(
                    allFilters()
                )
                initCopyFilters()
            }

            it.save.setOnClickListener {
                // The file name is the current date and time as digits, formatted yyyyMMdd_HHmmss.
                val currentDate = Date()
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
                val name = simpleDateFormat.format(currentDate)
                originalBitmap?.let { b ->
                    if (viewModel.lastPosition.value!! < 0) {
                        val bitmap = viewBinding.headerImage.gpuImage.getBitmapWithFilterApplied(b)
                        val uri = saveImageToExternal(name, bitmap, context!!, "png")
                        handleSave(uri)
                    } else {
                        handleToNewMain(isBack = false)
                    }
                } ?: Toast.makeText(context, "Your file not found", Toast.LENGTH_LONG).show()
            }

            // Long press shows the before state. On the tool list the preview just gets a plain
            // filter and filtersAll stays as it is. Inside a tool only that tool's filter is taken
            // out; for adjust the whole chain is first kept in heldAdjust and then all eight
            // adjustment filters are removed.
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
                        Constants.ADJUST -> heldAdjust = filtersAll.toList().also { filtersAll.removeAll(listOfNotNull(filterVignetteFilter,
                            filterBrightness, filterSaturation, filterContrast, filterHighlightsFilter, filterVibrance, filterTemperature, sharpenFilter)) }
                    }

                    if (filtersAll.isNotEmpty()) {
                        viewBinding.headerImage.setFilter(
                            allFilters()
                        )
                    } else {
                        viewBinding.headerImage.setFilter(GPUImageFilter())
                    }
                }
                // Returning true consumes the long click, so no click fires on release.
                true
            }

            // On release after a long press, the filter removed for the before/after preview goes
            // back: a tool's filter into its slot, the adjustments into the slots they held.
            it.headerImage.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Acts only after a long press has started the before view; the listener
                    // returns false, so the view still gets the touch and can detect the next long
                    // press.
                    if (viewModel.isLongGpuVisible.value!!) {
                        viewModel.actionContainerVisibility.value = true
                        if (!viewModel.isTool.value!!) {
                            when (redactorType.type) {
                                // Each filter goes back at the slot it was taken from, which works
                                // because nothing else changes the chain between press and
                                // release.
                                Constants.FILTERS -> filtersAll.add(filterFilterPosition, filter!!)
                                Constants.TEXTURES -> filtersAll.add(filterTexturePosition, filterTexture!!)
                                Constants.OVER_LIGHT -> filtersAll.add(filterOverLightPosition, filterOverLight!!)
                                Constants.DATE -> filtersAll.add(filterDatePosition, filterDate)
                                Constants.THEMES -> filterThemes?.let { theme -> filtersAll.add(filterThemesPosition, theme) }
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
                false
            }

            // On the tool list undo and redo step through filtersAll; inside a tool they step
            // through the selected tool items.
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

        // Progress is forwarded only when both values are present and len is zero or more; the
        // duration is cut to an Int, so 42.7 becomes 42.
        viewModel.onProgress = { duration: Double?, len: Int? ->
            duration?.let {
                len?.let {
                    if (it > -1)
                        redactorAdapter?.updateTimer(
                            (duration.toInt()),
                            it
                        )
                }
            }
        }

        // The first result after the themes tool opens builds the theme through iniThemes, which
        // places it in the chain; later results build a new theme and put it into the same slot.
        // The stored number is position + 1, so position 4 is reported as theme 5.
        viewModel.onResult = { position: Int ->
            if (!isFiretThemeInit) {
                viewModel.toolTheme.value = position
                iniThemes(position)
                isFiretThemeInit = true
            } else {
                themesCurrentAnalityc = position + 1
                filterThemes = Filters.createTheme(
                    position,
                    context!!,
                    imagex?.path!!,
                    viewBinding.headerImage
                )

                // The slot is written only when it lies inside the chain: with three filters slots
                // 0 to 2 are written and slot 3 is skipped.
                if (allFilters().filters.size - 1 >= filterThemesPosition)
                    filtersAll[filterThemesPosition] = filterThemes!!
                viewBinding.headerImage.setFilter(
                    allFilters()
                )
            }
            redactorAdapter?.updateAdapter()
            viewModel.recyclerViewEnabled.value = true
        }

        // A failed download clears its progress, so the theme's row offers the download again.
        viewModel.onFailure = { redactorAdapter?.updateAdapter() }
    }


    //<editor-fold desc="FilterPosition">

    private fun handleSave(uri: Uri) {
        // The dialog is shown only while the fragment has an activity; otherwise nothing appears.
        val dialog = SaveView.newInstance(uri, true)
        val ft = activity?.supportFragmentManager?.takeIf { activity != null }?.beginTransaction()
        ft?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        ft?.let { dialog.show(it, "SaveView") }
    }

    /**
     * Going back skips rendering and navigates at once. Otherwise the full-size bitmap is rendered
     * through the chain and written to a file on a background thread, and navigation follows on
     * the main thread.
     */
    private fun handleToNewMain(isBack: Boolean = false) {
        if (!isBack) {
            object : AsyncTask<String, Void, Pair<Bitmap, File>>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    showLoading("Image saving")
                }


                override fun doInBackground(vararg params: String?): Pair<Bitmap, File>? {
                    val bitmap =  originalBitmap?.let {
                        viewBinding.headerImage.gpuImage.getBitmapWithFilterApplied(it)
                    }
                    // getFileExistingFromBitmapSecond gives the file handed onward; context!!
                    // needs the fragment to still be attached when this runs.
                    return Pair(bitmap!!,
                        bitmap.getFileExistingFromBitmapSecond(context!!))
                }

                override fun onPostExecute(result: Pair<Bitmap, File>?) {
                    super.onPostExecute(result)
                    handleMainSecond(isBack, result)
                }
            }.execute()
        } else
            handleMainSecond(isBack)
    }

    /**
     * Builds the arguments for the next screen. Going forward, it packs an ImageEx with the
     * rendered file, the original bitmap, the chain, the date options, each tool's slot and every
     * tool value, which is what initTools reads when this screen opens again.
     */
    private fun handleMainSecond(isBack: Boolean, result: Pair<Bitmap, File>? = null) {
        val bundle = Bundle()
        if (!isBack) {
            // An empty chain gives a null group, so initTools skips restoring when this image is
            // opened again.
            val isFilter = if (allFilters().filters.size > 0) true else false
            val filterGroup = if (isFilter) allFilters() else null
            bundle.putParcelable(
                "KEY_IMAGE_NAME", ImageEx(imagex?.id, file = result?.second,
                    imageBitmap = originalBitmap, path = result?.second?.path,hasfilter = isFilter,
                    filterGroup =filterGroup, watermarkOptions = watermarkOptions,
                    positionEdit = imagex?.positionEdit, filterOverLightPosition = slotOf(filterOverLight),
                    filterTexturePosition = slotOf(filterTexture), filterFilterPosition = slotOf(filter),
                    filterThemesPosition = slotOf(filterThemes), filterDatePosition = slotOf(filterDate),
                    brightnessProgress = viewModel.brightnessProgress.value!!, contrastProgress = viewModel.contrastProgress.value!!,
                    vibranceProgress = viewModel.vibranceProgress.value!!, saturationProgress = viewModel.saturationProgress.value!!,
                    highlightProgress = viewModel.highlightProgress.value, vignetteProgress = viewModel.vignetteProgress.value,
                    shadowsProgress = viewModel.shadowsProgress.value, temperature = viewModel.temperature.value,
                    sharpenProgress = viewModel.sharpenProgress.value, tooltexture = viewModel.tooltexture.value, dateProgress = viewModel.dateProgress.value,
                    toolTheme = viewModel.toolTheme.value, toolOverLight = viewModel.toolOverLight.value,
                    toolFilter = viewModel.toolFilter.value
                )
            )
            bundle.putInt("KEY_POSITION", viewModel.lastPosition.value!!)
            // map is used only for its side effect: every group entry that carries a filter group
            // gets isNewStyle set to true.
            viewModel.listGroup.value?.filter { it.filterGroup != null }?.map { it.isNewStyle = true }
            // The cast needs listGroup's value to be an ArrayList instance.
            bundle.putParcelableArrayList("KEY_LIST_GROUP", viewModel.listGroup.value!! as ArrayList<out Parcelable>)
        } else {
            bundle.putParcelableArrayList("KEY_LIST_GROUP_BACK", viewModel.listGroup.value!! as ArrayList<out Parcelable>)
        }

        // Navigation pops up to mainViewSecond inclusive; the dialog hidden afterwards is the one
        // shown while saving.
        findNavController().navigate(R.id.redactorToMainSecondView, bundle, NavOptions.Builder()
            .setPopUpTo(R.id.mainViewSecond, true).build())
        mProgressDialog?.hide()
    }

    // Where a tool's filter stands in the chain now (-1: not in it).
    private fun slotOf(filter: GPUImageFilter?) = filtersAll.indexOfFirst { it === filter }

    /**
     * Used when the adjust tool is closed. Position fields stay as they are; the setters append
     * fresh filters and store new indexes when the user adjusts again.
     */
    private fun deleteAdjust() {
        // Each adjust filter is taken out of filtersAll and its reference cleared.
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

    /**
     * Worked case: heldAdjust is [theme, brightness, contrast] and the chain is [theme] after the
     * long press. Slot 0 is present and skipped, brightness is inserted at 1 and contrast at 2, so
     * the chain is whole again because the held list is walked in order.
     */
    private fun addAdjust() {
        // The chain as it was before the long press: each adjustment goes back into its slot.
        heldAdjust.forEachIndexed { slot, filter -> if (filter !in filtersAll) filtersAll.add(slot, filter) }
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
    /**
     * Snapshot of the whole chain taken by the long press in the adjust tool; addAdjust reads it
     * on release.
     */
    private var heldAdjust = listOf<GPUImageFilter>()
    //</editor-fold>

    private fun initAdjustFilters() {
        // Only the references are cleared here, not the chain. undoHome calls this once filtersAll
        // is empty, so each setter then creates and appends a new filter.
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


    /**
     * An empty list is ignored and the old state kept. Otherwise both lists get the indexes and
     * the cursor points at the last one: [2, 5, 7] gives 2.
     */
    internal fun setupTools(listSelected: List<Int>) {
        if (listSelected.isNotEmpty()) {
            listSelectedTools.clear()
            listSelectedTools.addAll(listSelected)
            listSelectedCopy.clear()
            listSelectedCopy.addAll(listSelected)
            selectedTools = listSelectedTools.size - 1
        }
    }

    /**
     * Moves the cursor back, undoes the entry it lands on and removes that value from the working
     * list. From [2, 5, 7] with the cursor at 2, the cursor goes to 1, item 5 is undone and the
     * list becomes [2, 7]. Undo stays enabled only while the cursor is above 0.
     */
    private fun undoTool() {
        var positionX = 0
        if (listSelectedTools.isNotEmpty()) {
            if (selectedTools > 0) {
                selectedTools -= 1
                positionX = listSelectedTools[selectedTools]
                redactorAdapter?.undo(positionX)
                listSelectedTools.remove(positionX)
                // The list first scrolls to its end and then jumps to the undone item.
                viewBinding.redactors.smoothScrollToPosition(redactorAdapter?.itemCount!!)
                linearLayoutManager.scrollToPosition(positionX)
            }
        }
        viewBinding.backaward.isEnabled = selectedTools > 0
        viewBinding.forward.isEnabled = true
    }


    /**
     * The working list is refilled from the copy, then the cursor moves forward and that item is
     * redone. With the copy [2, 5, 7] and the cursor at 1, the cursor moves to 2 and item 7 is
     * redone; redo turns off on the last index.
     */
    private fun redoTool() {
        listSelectedTools.clear()
        listSelectedTools.addAll(listSelectedCopy)
        if (listSelectedCopy.isNotEmpty() && selectedTools != listSelectedTools.size - 1) {
            selectedTools++
            val selectedIndex = listSelectedCopy[selectedTools]
            redactorAdapter?.redo(selectedIndex)
            viewBinding.redactors.smoothScrollToPosition(redactorAdapter?.itemCount!!)
            linearLayoutManager.scrollToPosition(selectedIndex)
        }
        viewBinding.backaward.isEnabled = true
        viewBinding.forward.isEnabled = selectedTools != listSelectedCopy.size - 1
    }

    /**
     * The first undo snapshots the chain, and each undo drops its last filter. From [A, B, C]: C
     * goes and the cursor is 2; then B with cursor 1; then A with cursor 0, which disables undo
     * and clears the adjustment references.
     */
    private fun undoHome() {
        if (filtersAllCopy.isEmpty()) {
            filtersAllCopy.addAll(filtersAll)
        }
        if (filtersAll.isNotEmpty()) {
            filterAllPostion = filtersAll.size - 1
            filtersAll.removeAt(filtersAll.size - 1)
            viewBinding.headerImage.setFilter(if (filtersAll.isNotEmpty()) allFilters() else GPUImageFilter())
        }
        viewBinding.backaward.isEnabled = filterAllPostion > 0
        viewBinding.forward.isEnabled = true
        if (filtersAll.isEmpty()) {
            initAdjustFilters()
        }
    }

    /**
     * Adds the snapshot entry at the cursor and moves on. From an empty chain with the snapshot
     * [A, B, C], A, B and C come back in turn; at cursor 3 the sizes match, nothing more is added
     * and redo turns off.
     */
    private fun redoHome() {
        if (filtersAllCopy.isNotEmpty() && filtersAllCopy.size != filtersAll.size) {
            filtersAll.add(filtersAllCopy[filterAllPostion])
            viewBinding.headerImage.setFilter(allFilters())
            filterAllPostion++
        }
        viewBinding.backaward.isEnabled = true
        viewBinding.forward.isEnabled = filterAllPostion != filtersAllCopy.size
    }


    internal fun enableArrow() {
        viewBinding.backaward.isEnabled = true
        viewBinding.forward.isEnabled = true
    }

    /**
     * The cursor goes to the last index of the current chain, ready for the next home undo.
     */
    private fun initCopyFilters() {
        filtersAllCopy.clear()
        filterAllPostion = filtersAll.size - 1
    }

    /**
     * Builds a new group from the current chain on each call; callers set it on headerImage so
     * changes show.
     */
    internal fun allFilters(): GPUImageFilterGroup {
        return GPUImageFilterGroup(filtersAll)
    }

    /**
     * The date the user picks comes back through onChooseSleepTime.
     */
    internal fun handleChooseDate() {
        val chooseDate = ChooseDate.newInstance()
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        if (transaction != null) {
            chooseDate.show(transaction, "ChooseDate")
        }
    }

    /**
     * A successful result comes back through onInstagramSuccess.
     */
    internal fun handleIsntagram() {
        val fragmentInstagram = InstagramView.newInstance()
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        if (transaction != null) {
            fragmentInstagram.show(transaction, "InstagramView")
        }
    }

    /**
     * shuffled().take(1)[0] picks one random entry, so both lists must be filled, which
     * onViewCreated does. getColor turns the chosen resource id into a color value.
     */
    internal fun randomTypefaceWithTextColor() {
        watermarkOptions?.typeface = listTypeface.shuffled().take(1)[0]
        watermarkOptions?.textColor =
            this.context?.resources?.getColor(listColors.shuffled().take(1)[0])!!
    }

    /**
     * A fresh layout animation is loaded and scheduled so the items slide in on the next layout
     * after the list changes.
     */
    internal fun setAnimation() {
        controller = AnimationUtils.loadLayoutAnimation(
            viewBinding.redactors.context,
            R.anim.layout_anim_left
        )
        viewBinding.redactors.layoutAnimation = controller
        viewBinding.redactors.scheduleLayoutAnimation()
    }

    /**
     * Returns to the tool list: it hides the seek bar, shows the save row and undo and redo,
     * refills list with the six tools, resets the title and scrolls to the first item. The open
     * counter is reported before it is raised.
     */
    private fun tapTools() {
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

    /**
     * The bar runs from 0 to 100 and restarts at 100, so opening the tool sets the intensity back
     * to full.
     */
    internal fun tapFilter() {
        sendEvent("Filters_Open")
        viewBinding.seekBar.setAbsoluteMinMaxValue(0.0, 100.0)
        currentProgress = 100
        // The slot is where the filter stands in filtersAll now (closing another tool moves it);
        // a filter not in the chain gets the next free slot, where hasFilterIndex appends it.
        filterFilterPosition = slotOf(filter).takeIf { it >= 0 } ?: filtersAll.size
        viewBinding.seekBar.progress = currentProgress
        list.clear()
        viewModel.toolTitle.value = getString(R.string.filters)
        // The isInstagram value decides the lock on filters 11 to 20. toolFilter indexes the list,
        // so 10 selects filter_11.
        createFilter(viewModel.isInstagram.value!!)
        val positionFilter = viewModel.toolFilter.value!!
        val filterModel = list[positionFilter] as FilterModel


        // The lookup filter is created only once, with the bitmap of the model picked at that
        // time; later opens reuse it.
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
        // Places the filter in its slot or appends it, and on first use clears the first-use flag.
        hasFilterIndex(filterFilterPosition, filter!!)
        viewBinding.redactors.scrollToPosition(positionFilter)
        redactorAdapter?.toolFilter(positionFilter)
        redactorAdapter?.replaceRange(list, Constants.TYPE_FILTERS)
        viewBinding.headerImage.setFilter(allFilters())
    }


    internal fun tapTextures() {
        sendEvent("Textures_Open")

        // The bar runs from 0 to 255 and starts at 255, which createBitmapWithOpacity uses as full
        // opacity.
        viewBinding.seekBar.setAbsoluteMinMaxValue(0.0, 255.0)

        currentProgress = 255
        viewBinding.seekBar.setProgress(currentProgress)

        list.clear()

        // As for filters: the texture's slot now, or the next free one for a texture not in the
        // chain, which hasTextureIndex appends.
        filterTexturePosition = slotOf(filterTexture).takeIf { it >= 0 } ?: filtersAll.size

        viewModel.toolTitle.value = getString(R.string.textures)
        createTextures()

        val position = viewModel.tooltexture.value!!

        // The stored tooltexture index picks the model; the texture bitmap is built from it only
        // when no texture filter exists yet.
        filterModelCopy = list[position] as FilterModel

        if (filterTexture == null){
            filterTexture = GPUImageScreenBlendFilter().apply {
                setBitmap(createBitmapWithOpacity(filterModelCopy))
            }
        }

        // Places the texture in its slot or appends it, then the preview gets the new chain.
        hasTextureIndex(filterTexturePosition, filterTexture!!)

        viewBinding.headerImage.setFilter(
            allFilters()
        )


        viewBinding.redactors.scrollToPosition(position)

        redactorAdapter?.toolTexture(position)

        redactorAdapter?.replaceRange(list, Constants.TYPE_TEXTURES)
    }

    internal fun tapOverLight() {
        sendEvent("OverLight_Open")

        // Same setup as textures: a 0 to 255 bar that starts full, the stored toolOverLight index,
        // and a filter built only when none exists.
        viewBinding.seekBar.setAbsoluteMinMaxValue(0.0, 255.0)

        currentProgress = 255
        viewBinding.seekBar.setProgress(currentProgress)

        list.clear()

        filterOverLightPosition = slotOf(filterOverLight).takeIf { it >= 0 } ?: filtersAll.size

        viewModel.toolTitle.value = getString(R.string.over_light)
        createOverLight()

        val position = viewModel.toolOverLight.value!!

        filterModelCopy = list[position] as FilterModel

        if (filterOverLight == null){
            filterOverLight = GPUImageScreenBlendFilter().apply {
                setBitmap(createBitmapWithOpacity(filterModelCopy))
            }
        }

        hasOverLightIndex(filterOverLightPosition, filterOverLight!!)

        viewBinding.headerImage.setFilter(
            allFilters()
        )

        viewBinding.redactors.scrollToPosition(position)

        redactorAdapter?.toolOverLight(position)

        redactorAdapter?.replaceRange(list, Constants.TYPE_OVER_LIGHT)
    }

    /**
     * The bar runs from 0 to 7 and starts at the stored date size; undo, redo and the seek bar are
     * hidden, and the bar is resized without the standard margin.
     */
    internal fun tapDate() {
        sendEvent("Date_Open")

        list.clear()

        viewModel.isForward.value = false
        viewModel.isBackword.value = false

        viewBinding.seekBar.setAbsoluteMinMaxValue(0.0, 7.0)

        currentProgress = viewModel.dateProgress.value!!

        viewBinding.seekBar.setProgress(currentProgress)

        viewModel.seekBarVisibility.value = false
        seekBarSize(resources.getDimension(R.dimen.image_land).toInt(), false)

        viewModel.toolTitle.value = getString(R.string.date)

        createDateTools()
        // Builds or updates the date filter before the preview is refreshed, so the stamp shows at
        // once.
        hasDate()

        viewBinding.headerImage.setFilter(
            allFilters()
        )

        redactorAdapter?.replaceRange(list, Constants.TYPE_DATE)
    }

    /**
     * Undo, redo and the seek bar are hidden while themes are open.
     */
    internal fun tapThemes() {
        sendEvent("Themes_Open")

        list.clear()

        // As for filters: the theme's slot now, or the next free one for a theme not in the chain.
        filterThemesPosition = slotOf(filterThemes).takeIf { it >= 0 } ?: filtersAll.size

        viewModel.isForward.value = false
        viewModel.isBackword.value = false

        viewModel.seekBarVisibility.value = false

        viewModel.toolTitle.value = getString(R.string.themes)

        createThemes()

        var position = viewModel.toolTheme.value!!

        // A stored theme of -1 means none was chosen yet, so the first theme is highlighted.
        if (position == -1)
            position = 0

        // A theme is built here only when its files exist on disk and a theme filter already
        // exists; otherwise the preview waits for viewModel.onResult to deliver a position.
        if (File(themeFile(context!!, (list[position] as FilterModel).pathThemeImage)).exists() && filterThemes != null)
            iniThemes(position)
        redactorAdapter?.toolTheme(position)

        viewBinding.redactors.scrollToPosition(position)

        redactorAdapter?.replaceRange(list, Constants.TYPE_THEMES)
    }

    /**
     * Does nothing without an image. The theme is built from the image path for the preview view,
     * placed in its slot, and reported as "T<position + 1> _tap", so position 0 sends "T1 _tap".
     */
    internal fun iniThemes(position: Int){
        imagex?.let {
            filterThemes = context?.let { ctx ->
                Filters.createTheme(
                    position,
                    ctx,
                    it.path!!,
                    viewBinding.headerImage
                )
            }

            hasThemeIndex(filterThemesPosition, filterThemes!!)
            sendEvent("T${position+1} _tap")

            viewBinding.headerImage.setFilter(
                allFilters()
            )

            isFiretThemeInit = true
        }
    }

    /**
     * Three cases. On first use the theme is appended and the flag cleared. Otherwise a slot at or
     * past the end appends, so with two filters slot 2 becomes a new index 2, while a slot inside
     * the chain is overwritten. A slot of -1 writes nothing.
     */
    private fun hasThemeIndex(
        filterThemesPosition: Int,
        filterThemes: GPUImageFilter
    ) {
        val isFirst = viewModel.toolFirst.value!!

        if (filterThemesPosition >= filtersAll.size && !isFirst) {
            this.filtersAll.add(filterThemes)
            this.filterThemesPosition = filtersAll.size - 1
        } else if (!isFirst && filterThemesPosition != -1) {
            filtersAll[filterThemesPosition] = filterThemes
        }

        if (isFirst) {
            this.filtersAll.add(filterThemes)
            this.filterThemesPosition = filtersAll.size - 1
            viewModel.toolFirst.value = false
        }
    }

    /**
     * Same three cases as themes, without the -1 case; tapOverLight passes a slot of zero or more.
     */
    private fun hasOverLightIndex(
        filterOverLightPosition: Int,
        filterOverLight: GPUImageFilter,
    ) {
        val isFirst = viewModel.toolOverLightFirst.value!!

        if (filterOverLightPosition >= filtersAll.size && !isFirst) {
            this.filtersAll.add(filterOverLight)
            this.filterOverLightPosition = filtersAll.size - 1
        } else if (!isFirst) {
            filtersAll[filterOverLightPosition] = filterOverLight
        }

        if (isFirst) {
            this.filtersAll.add(filterOverLight)
            this.filterOverLightPosition = filtersAll.size - 1
            viewModel.toolOverLightFirst.value = false
        }
    }

    /**
     * Same three cases as themes; tapFilter passes a slot of zero or more.
     */
    private fun hasFilterIndex(
        filterFilterPosition: Int,
        filterFilter: GPUImageFilter,
    ) {
        val isFirst = viewModel.toolOverFilterFirst.value!!

        if (filterFilterPosition >= filtersAll.size && !isFirst) {
            this.filtersAll.add(filterFilter)
            this.filterFilterPosition = filtersAll.size - 1
        } else if (!isFirst) {
            filtersAll[filterFilterPosition] = filterFilter
        }

        if (isFirst) {
            this.filtersAll.add(filterFilter)
            this.filterFilterPosition = filtersAll.size - 1
            viewModel.toolOverFilterFirst.value = false
        }
    }

    /**
     * Same three cases as themes; tapTextures passes a slot of zero or more.
     */
    private fun hasTextureIndex(
        filterTexturePosition: Int,
        filterTexture: GPUImageFilter,
    ) {
        val isFirst = viewModel.toolTextureFirst.value!!

        if (filterTexturePosition >= filtersAll.size && !isFirst) {
            this.filtersAll.add(filterTexture)
            this.filterTexturePosition = filtersAll.size - 1
        } else if (!isFirst) {
            filtersAll[filterTexturePosition] = filterTexture
        }

        if (isFirst) {
            this.filtersAll.add(filterTexture)
            this.filterTexturePosition = filtersAll.size - 1
            viewModel.toolTextureFirst.value = false
        }
    }


    /**
     * Opens adjust with a bar from -100 to 100 set to the brightness value, visible and resized;
     * undo and redo are hidden.
     */
    internal fun tapAdjust() {
        sendEvent("Adjsut_Open")
        list.clear()
        viewModel.isForward.value = false
        viewModel.isBackword.value = false
        seekbarDefault(progress = viewModel.brightnessProgress.value!!)
        viewModel.seekBarVisibility.value = true
        seekBarSize(resources.getDimension(R.dimen.image_land).toInt())
        viewModel.toolTitle.value = getString(R.string.adjust)
        createAdjustements()
        // An adjustment's slot is where its filter stands in filtersAll now (closing another tool
        // moves it); one no longer in the chain (undone) is dropped, so its setter appends it anew.
        fun <T : GPUImageFilter> slot(filter: T?, position: (Int) -> Unit): T? =
            slotOf(filter).takeIf { it >= 0 }?.let { position(it); filter }
        filterBrightness = slot(filterBrightness) { filterBrignessPosition = it }
        filterContrast = slot(filterContrast) { filterContrastPosition = it }
        filterHighlightsFilter = slot(filterHighlightsFilter) { filterHighlightsPosition = it }
        filterVibrance = slot(filterVibrance) { filterVibrancePosition = it }
        filterSaturation = slot(filterSaturation) { filterSaturationPosition = it }
        filterTemperature = slot(filterTemperature) { filterTemperaturePosition = it }
        sharpenFilter = slot(sharpenFilter) { filterSharpenPosition = it }
        filterVignetteFilter = slot(filterVignetteFilter) { filterVignettePosition = it }
        redactorAdapter?.replaceRange(list, Constants.TYPE_ADJUST)
        // Pushes all values to the adapter and refreshes the preview with the chain as re-read
        // above.
        adjustProgressSetup()
    }

    /**
     * The bar's width is size and it is tied to the parent's bottom, start and end. The standard
     * form sits right of the forward button with a left margin; the other form also ties to the
     * parent's top with no margin.
     */
    private fun seekBarSize(size: Int, isStandatrd: Boolean = false) {
        val params = ConstraintLayout.LayoutParams(
            size,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        if (isStandatrd) {
            params.leftToRight = R.id.forward
            params.marginStart = resources.getDimension(R.dimen.seek_bar_left).toInt()
        } else {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.marginStart = 0
        }
        viewBinding.seekBar.layoutParams = params
    }

    /**
     * Defaults give a bar from -100 to 100 at 0. A progress of -101 also puts the bar at 0; a null
     * argument ends at the !!.
     */
    internal fun seekbarDefault(min: Int? = -100, max: Int? = 100, progress: Int? = 0) {
        viewBinding.seekBar.setAbsoluteMinMaxValue(min!!.toDouble(), max!!.toDouble())
        if (progress?.equals(-101) == true) {
            viewBinding.seekBar.progress = 0.0
        } else {
            viewBinding.seekBar.progress = progress!!.toDouble()
        }

    }

    /**
     * List order is brightness 0, contrast 1, highlights 2, vibrance 3, saturation 4, temperature
     * 5, sharpness 6, vignette 7.
     */
    private fun createAdjustements() {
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
        // The date's slot is where it stands in filtersAll now (closing another tool moves it), or
        // past the end when it is not in the chain (closed or undone).
        filterDatePosition = slotOf(filterDate).takeIf { it >= 0 } ?: filtersAll.size
        // With options, a slot past the end appends a new date filter and a slot inside the chain
        // is replaced by one. Without options, the third branch makes options with today's date as
        // two-digit day, month and year, sizes the text from currentProgress / 1.5 for a landscape
        // photo, picks a random style and appends the filter.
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
            filtersAll[filterDatePosition] = filterDate
        }
        if (watermarkOptions == null) {
            watermarkOptions = WatermarkOptions()
            watermarkOptions?.coordinats = false
            val dateString: String = SimpleDateFormat("dd MM yy").format(Date())
            watermarkOptions?.dateString = dateString

            originalBitmap!!.run {
                if (width > height) {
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

    /**
     * The four date sub-tools: style, date, size and position.
     */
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


    /**
     * Tool order is themes 0, over light 1, textures 2, filters 3, adjust 4, date 5.
     */
    private fun createTools() {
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


    /**
     * Entries are kept in insertion order, so a filter's index is its number minus one. For
     * example, filter_1 is at 0, filter_11 is at 10 and filter_72 is at 71.
     */
    // Filters 11 to 20 take their lock state from the argument; all others are unlocked.
    private fun createFilter(isLock: Boolean) {
        // 72 entries in all, which the stored toolFilter index selects from.
        list.add(FilterModel(R.drawable.filter_1))
        list.add(FilterModel(R.drawable.filter_2))
        list.add(FilterModel(R.drawable.filter_3))
        list.add(FilterModel(R.drawable.filter_4))
        list.add(FilterModel(R.drawable.filter_5))
        list.add(FilterModel(R.drawable.filter_6))
        list.add(FilterModel(R.drawable.filter_7))
        list.add(FilterModel(R.drawable.filter_8))
        list.add(FilterModel(R.drawable.filter_9))
        list.add(FilterModel(R.drawable.filter_10))
        list.add(FilterModel(R.drawable.filter_11, lock = isLock))
        list.add(FilterModel(R.drawable.filter_12, lock = isLock))
        list.add(FilterModel(R.drawable.filter_13, lock = isLock))
        list.add(FilterModel(R.drawable.filter_14, lock = isLock))
        list.add(FilterModel(R.drawable.filter_15, lock = isLock))
        list.add(FilterModel(R.drawable.filter_16, lock = isLock))
        list.add(FilterModel(R.drawable.filter_17, lock = isLock))
        list.add(FilterModel(R.drawable.filter_18, lock = isLock))
        list.add(FilterModel(R.drawable.filter_19, lock = isLock))
        list.add(FilterModel(R.drawable.filter_20, lock = isLock))
        list.add(FilterModel(R.drawable.filter_21))
        list.add(FilterModel(R.drawable.filter_22))
        list.add(FilterModel(R.drawable.filter_23))
        list.add(FilterModel(R.drawable.filter_24))
        list.add(FilterModel(R.drawable.filter_25))
        list.add(FilterModel(R.drawable.filter_26))
        list.add(FilterModel(R.drawable.filter_27))
        list.add(FilterModel(R.drawable.filter_28))
        list.add(FilterModel(R.drawable.filter_29))
        list.add(FilterModel(R.drawable.filter_30))
        list.add(FilterModel(R.drawable.filter_31))
        list.add(FilterModel(R.drawable.filter_32))
        list.add(FilterModel(R.drawable.filter_33))
        list.add(FilterModel(R.drawable.filter_34))
        list.add(FilterModel(R.drawable.filter_35))
        list.add(FilterModel(R.drawable.filter_36))
        list.add(FilterModel(R.drawable.filter_37))
        list.add(FilterModel(R.drawable.filter_38))
        list.add(FilterModel(R.drawable.filter_39))
        list.add(FilterModel(R.drawable.filter_40))
        list.add(FilterModel(R.drawable.filter_41))
        list.add(FilterModel(R.drawable.filter_42))
        list.add(FilterModel(R.drawable.filter_43))
        list.add(FilterModel(R.drawable.filter_44))
        list.add(FilterModel(R.drawable.filter_45))
        list.add(FilterModel(R.drawable.filter_46))
        list.add(FilterModel(R.drawable.filter_47))
        list.add(FilterModel(R.drawable.filter_48))
        list.add(FilterModel(R.drawable.filter_49))
        list.add(FilterModel(R.drawable.filter_50))
        list.add(FilterModel(R.drawable.filter_51))
        list.add(FilterModel(R.drawable.filter_52))
        list.add(FilterModel(R.drawable.filter_53))
        list.add(FilterModel(R.drawable.filter_54))
        list.add(FilterModel(R.drawable.filter_55))
        list.add(FilterModel(R.drawable.filter_56))
        list.add(FilterModel(R.drawable.filter_57))
        list.add(FilterModel(R.drawable.filter_58))
        list.add(FilterModel(R.drawable.filter_59))
        list.add(FilterModel(R.drawable.filter_60))
        list.add(FilterModel(R.drawable.filter_61))
        list.add(FilterModel(R.drawable.filter_62))
        list.add(FilterModel(R.drawable.filter_63))
        list.add(FilterModel(R.drawable.filter_64))
        list.add(FilterModel(R.drawable.filter_65))
        list.add(FilterModel(R.drawable.filter_66))
        list.add(FilterModel(R.drawable.filter_67))
        list.add(FilterModel(R.drawable.filter_68))
        list.add(FilterModel(R.drawable.filter_69))
        list.add(FilterModel(R.drawable.filter_70))
        list.add(FilterModel(R.drawable.filter_71))
        list.add(FilterModel(R.drawable.filter_72))
    }

    // Fills the list with the texture filter models.
    private fun createTextures() {
        // 31 entries: tex_71 to tex_80 come first, so index 10 is tex_1_1 and index 30 is
        // tex_1_21.
        list.add(FilterModel(R.drawable.tex_71, R.drawable.thumb_tex_71))
        list.add(FilterModel(R.drawable.tex_72, R.drawable.thumb_tex_72))
        list.add(FilterModel(R.drawable.tex_73, R.drawable.thumb_tex_73))
        list.add(FilterModel(R.drawable.tex_74, R.drawable.thumb_tex_74))
        list.add(FilterModel(R.drawable.tex_75, R.drawable.thumb_tex_75))
        list.add(FilterModel(R.drawable.tex_76, R.drawable.thumb_tex_76))
        list.add(FilterModel(R.drawable.tex_77, R.drawable.thumb_tex_77))
        list.add(FilterModel(R.drawable.tex_78, R.drawable.thumb_tex_78))
        list.add(FilterModel(R.drawable.tex_79, R.drawable.thumb_tex_79))
        list.add(FilterModel(R.drawable.tex_80, R.drawable.thumb_tex_80))

        list.add(FilterModel(R.drawable.tex_1_1, R.drawable.tex_1_1_thumb))
        list.add(FilterModel(R.drawable.tex_1_2, R.drawable.tex_1_2_thumb))
        list.add(FilterModel(R.drawable.tex_1_3, R.drawable.tex_1_3_thumb))
        list.add(FilterModel(R.drawable.tex_1_4, R.drawable.tex_1_4_thumb))
        list.add(FilterModel(R.drawable.tex_1_5, R.drawable.tex_1_5_thumb))
        list.add(FilterModel(R.drawable.tex_1_6, R.drawable.tex_1_6_thumb))
        list.add(FilterModel(R.drawable.tex_1_7, R.drawable.tex_1_7_thumb))
        list.add(FilterModel(R.drawable.tex_1_8, R.drawable.tex_1_8_thumb))
        list.add(FilterModel(R.drawable.tex_1_9, R.drawable.tex_1_9_thumb))
        list.add(FilterModel(R.drawable.tex_1_10, R.drawable.tex_1_10_thumb))

        list.add(FilterModel(R.drawable.tex_1_11, R.drawable.tex_1_11_thumb))
        list.add(FilterModel(R.drawable.tex_1_12, R.drawable.tex_1_12_thumb))
        list.add(FilterModel(R.drawable.tex_1_13, R.drawable.tex_1_13_thumb))
        list.add(FilterModel(R.drawable.tex_1_14, R.drawable.tex_1_14_thumb))
        list.add(FilterModel(R.drawable.tex_1_15, R.drawable.tex_1_15_thumb))
        list.add(FilterModel(R.drawable.tex_1_16, R.drawable.tex_1_16_thumb))
        list.add(FilterModel(R.drawable.tex_1_17, R.drawable.tex_1_17_thumb))
        list.add(FilterModel(R.drawable.tex_1_18, R.drawable.tex_1_18_thumb))
        list.add(FilterModel(R.drawable.tex_1_19, R.drawable.tex_1_19_thumb))
        list.add(FilterModel(R.drawable.tex_1_20, R.drawable.tex_1_20_thumb))
        list.add(FilterModel(R.drawable.tex_1_21, R.drawable.tex_1_21_thumb))
    }

    // Fills the list with one light overlay filter per light drawable.
    private fun createOverLight() {
        // 96 entries from lights_0 to lights_95, so a stored toolOverLight index equals the light
        // number: 5 selects lights_5.
        list.add(FilterModel(R.drawable.lights_0, R.drawable.lights_0_thumb))
        list.add(FilterModel(R.drawable.lights_1, R.drawable.lights_1_thumb))
        list.add(FilterModel(R.drawable.lights_2, R.drawable.lights_2_thumb))
        list.add(FilterModel(R.drawable.lights_3, R.drawable.lights_3_thumb))
        list.add(FilterModel(R.drawable.lights_4, R.drawable.lights_4_thumb))
        list.add(FilterModel(R.drawable.lights_5, R.drawable.lights_5_thumb))
        list.add(FilterModel(R.drawable.lights_6, R.drawable.lights_6_thumb))
        list.add(FilterModel(R.drawable.lights_7, R.drawable.lights_7_thumb))
        list.add(FilterModel(R.drawable.lights_8, R.drawable.lights_8_thumb))
        list.add(FilterModel(R.drawable.lights_9, R.drawable.lights_9_thumb))
        list.add(FilterModel(R.drawable.lights_10, R.drawable.lights_10_thumb))
        list.add(FilterModel(R.drawable.lights_11, R.drawable.lights_11_thumb))
        list.add(FilterModel(R.drawable.lights_12, R.drawable.lights_12_thumb))
        list.add(FilterModel(R.drawable.lights_13, R.drawable.lights_13_thumb))
        list.add(FilterModel(R.drawable.lights_14, R.drawable.lights_14_thumb))
        list.add(FilterModel(R.drawable.lights_15, R.drawable.lights_15_thumb))
        list.add(FilterModel(R.drawable.lights_16, R.drawable.lights_16_thumb))
        list.add(FilterModel(R.drawable.lights_17, R.drawable.lights_17_thumb))
        list.add(FilterModel(R.drawable.lights_18, R.drawable.lights_18_thumb))
        list.add(FilterModel(R.drawable.lights_19, R.drawable.lights_19_thumb))
        list.add(FilterModel(R.drawable.lights_20, R.drawable.lights_20_thumb))
        list.add(FilterModel(R.drawable.lights_21, R.drawable.lights_21_thumb))
        list.add(FilterModel(R.drawable.lights_22, R.drawable.lights_22_thumb))
        list.add(FilterModel(R.drawable.lights_23, R.drawable.lights_23_thumb))
        list.add(FilterModel(R.drawable.lights_24, R.drawable.lights_24_thumb))
        list.add(FilterModel(R.drawable.lights_25, R.drawable.lights_25_thumb))
        list.add(FilterModel(R.drawable.lights_26, R.drawable.lights_26_thumb))
        list.add(FilterModel(R.drawable.lights_27, R.drawable.lights_27_thumb))
        list.add(FilterModel(R.drawable.lights_28, R.drawable.lights_28_thumb))
        list.add(FilterModel(R.drawable.lights_29, R.drawable.lights_29_thumb))
        list.add(FilterModel(R.drawable.lights_30, R.drawable.lights_30_thumb))
        list.add(FilterModel(R.drawable.lights_31, R.drawable.lights_31_thumb))
        list.add(FilterModel(R.drawable.lights_32, R.drawable.lights_32_thumb))
        list.add(FilterModel(R.drawable.lights_33, R.drawable.lights_33_thumb))
        list.add(FilterModel(R.drawable.lights_34, R.drawable.lights_34_thumb))
        list.add(FilterModel(R.drawable.lights_35, R.drawable.lights_35_thumb))
        list.add(FilterModel(R.drawable.lights_36, R.drawable.lights_36_thumb))
        list.add(FilterModel(R.drawable.lights_37, R.drawable.lights_37_thumb))
        list.add(FilterModel(R.drawable.lights_38, R.drawable.lights_38_thumb))
        list.add(FilterModel(R.drawable.lights_39, R.drawable.lights_39_thumb))
        list.add(FilterModel(R.drawable.lights_40, R.drawable.lights_40_thumb))
        list.add(FilterModel(R.drawable.lights_41, R.drawable.lights_41_thumb))
        list.add(FilterModel(R.drawable.lights_42, R.drawable.lights_42_thumb))
        list.add(FilterModel(R.drawable.lights_43, R.drawable.lights_43_thumb))
        list.add(FilterModel(R.drawable.lights_44, R.drawable.lights_44_thumb))
        list.add(FilterModel(R.drawable.lights_45, R.drawable.lights_45_thumb))
        list.add(FilterModel(R.drawable.lights_46, R.drawable.lights_46_thumb))
        list.add(FilterModel(R.drawable.lights_47, R.drawable.lights_47_thumb))
        list.add(FilterModel(R.drawable.lights_48, R.drawable.lights_48_thumb))
        list.add(FilterModel(R.drawable.lights_49, R.drawable.lights_49_thumb))
        list.add(FilterModel(R.drawable.lights_50, R.drawable.lights_50_thumb))
        list.add(FilterModel(R.drawable.lights_51, R.drawable.lights_51_thumb))
        list.add(FilterModel(R.drawable.lights_52, R.drawable.lights_52_thumb))
        list.add(FilterModel(R.drawable.lights_53, R.drawable.lights_53_thumb))
        list.add(FilterModel(R.drawable.lights_54, R.drawable.lights_54_thumb))
        list.add(FilterModel(R.drawable.lights_55, R.drawable.lights_55_thumb))
        list.add(FilterModel(R.drawable.lights_56, R.drawable.lights_56_thumb))
        list.add(FilterModel(R.drawable.lights_57, R.drawable.lights_57_thumb))
        list.add(FilterModel(R.drawable.lights_58, R.drawable.lights_58_thumb))
        list.add(FilterModel(R.drawable.lights_59, R.drawable.lights_59_thumb))
        list.add(FilterModel(R.drawable.lights_60, R.drawable.lights_60_thumb))
        list.add(FilterModel(R.drawable.lights_61, R.drawable.lights_61_thumb))
        list.add(FilterModel(R.drawable.lights_62, R.drawable.lights_62_thumb))
        list.add(FilterModel(R.drawable.lights_63, R.drawable.lights_63_thumb))
        list.add(FilterModel(R.drawable.lights_64, R.drawable.lights_64_thumb))
        list.add(FilterModel(R.drawable.lights_65, R.drawable.lights_65_thumb))
        list.add(FilterModel(R.drawable.lights_66, R.drawable.lights_66_thumb))
        list.add(FilterModel(R.drawable.lights_67, R.drawable.lights_67_thumb))
        list.add(FilterModel(R.drawable.lights_68, R.drawable.lights_68_thumb))
        list.add(FilterModel(R.drawable.lights_69, R.drawable.lights_69_thumb))
        list.add(FilterModel(R.drawable.lights_70, R.drawable.lights_70_thumb))
        list.add(FilterModel(R.drawable.lights_71, R.drawable.lights_71_thumb))
        list.add(FilterModel(R.drawable.lights_72, R.drawable.lights_72_thumb))
        list.add(FilterModel(R.drawable.lights_73, R.drawable.lights_73_thumb))
        list.add(FilterModel(R.drawable.lights_74, R.drawable.lights_74_thumb))
        list.add(FilterModel(R.drawable.lights_75, R.drawable.lights_75_thumb))
        list.add(FilterModel(R.drawable.lights_76, R.drawable.lights_76_thumb))
        list.add(FilterModel(R.drawable.lights_77, R.drawable.lights_77_thumb))
        list.add(FilterModel(R.drawable.lights_78, R.drawable.lights_78_thumb))
        list.add(FilterModel(R.drawable.lights_79, R.drawable.lights_79_thumb))
        list.add(FilterModel(R.drawable.lights_80, R.drawable.lights_80_thumb))
        list.add(FilterModel(R.drawable.lights_81, R.drawable.lights_81_thumb))
        list.add(FilterModel(R.drawable.lights_82, R.drawable.lights_82_thumb))
        list.add(FilterModel(R.drawable.lights_83, R.drawable.lights_83_thumb))
        list.add(FilterModel(R.drawable.lights_84, R.drawable.lights_84_thumb))
        list.add(FilterModel(R.drawable.lights_85, R.drawable.lights_85_thumb))
        list.add(FilterModel(R.drawable.lights_86, R.drawable.lights_86_thumb))
        list.add(FilterModel(R.drawable.lights_87, R.drawable.lights_87_thumb))
        list.add(FilterModel(R.drawable.lights_88, R.drawable.lights_88_thumb))
        list.add(FilterModel(R.drawable.lights_89, R.drawable.lights_89_thumb))
        list.add(FilterModel(R.drawable.lights_90, R.drawable.lights_90_thumb))
        list.add(FilterModel(R.drawable.lights_91, R.drawable.lights_91_thumb))
        list.add(FilterModel(R.drawable.lights_92, R.drawable.lights_92_thumb))
        list.add(FilterModel(R.drawable.lights_93, R.drawable.lights_93_thumb))
        list.add(FilterModel(R.drawable.lights_94, R.drawable.lights_94_thumb))
        list.add(FilterModel(R.drawable.lights_95, R.drawable.lights_95_thumb))
    }

    /**
     * The four fonts that randomTypefaceWithTextColor picks from for the date stamp.
     */
    private fun createListTypeface() {
        listTypeface.add(Typeface.createFromAsset(context?.assets, "dsdigii.ttf"))
        listTypeface.add(Typeface.createFromAsset(context?.assets, "calculator.ttf"))
        listTypeface.add(Typeface.createFromAsset(context?.assets, "djbgetdigital.ttf"))
        listTypeface.add(Typeface.createFromAsset(context?.assets, "pixellcd_7.ttf"))
    }

    /**
     * Eight color resource ids for the date text; randomTypefaceWithTextColor picks one and
     * resolves it.
     */
    private fun createListOfColors() {
        listColors.add(R.color.pomegranate80)
        listColors.add(R.color.fantasy80)
        listColors.add(R.color.your_pink80)
        listColors.add(R.color.orange_peel80)
        listColors.add(R.color.pomegranate40)
        listColors.add(R.color.fantasy40)
        listColors.add(R.color.your_pink40)
        listColors.add(R.color.orange_peel40)
    }

    /**
     * Adds 24 entries, numbered 1 to 24. Each pairs a thumbnail in Thumbs with the lookup image in
     * the folder of the same number. The readers find these files under the app's external files
     * folder (themeFile), where the theme zips are unpacked.
     */
    private fun createThemes() {
        // tapThemes reads these entries by index and passes pathThemeImage to themeFile; index 0
        // is theme 1.
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_1.png",
                        lookup = "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/1/lookup_1.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_2.png",
                        lookup = "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/2/lookup_2.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_3.png",
                        lookup = "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/3/lookup_3.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_4.png",
                        lookup = "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/4/lookup_4.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_5.png",
                        lookup = "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/5/lookup_5.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_6.png",
                        lookup = "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/6/lookup_6.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_7.png",
                        lookup = "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/7/lookup_7.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_8.png",
                        lookup = "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/8/lookup_8.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_9.png",
                        lookup = "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/9/lookup_9.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_10.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/10/lookup_10.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_11.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/11/lookup_11.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_12.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/12/lookup_12.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_13.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/13/lookup_13.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_14.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/14/lookup_14.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_15.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/15/lookup_15.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_16.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/16/lookup_16.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_17.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/17/lookup_17.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_18.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/18/lookup_18.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_19.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/19/lookup_19.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_20.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/20/lookup_20.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_21.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/21/lookup_21.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_22.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/22/lookup_22.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_23.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/23/lookup_23.png"
                )
        )
        list.add(
                FilterModel(
                        theme =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/Thumbs/Theme_24.png",
                        lookup =
                        "/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files/24/lookup_24.png"
                )
        )
    }

    /**
     * Straight-line map of a percentage onto start to end, without clamping. range(50, 1.6f, 2.5f)
     * gives 2.05, range(150, 0f, 1f) gives 1.5, and a falling range works too: range(25, 5000f,
     * 0f) gives 3750.
     */
    internal fun range(percentage: Int, start: Float, end: Float): Float =
            ((end - start) * percentage / 100.0f) + start

    /**
     * Also stores the model in filterModelCopy. The drawable is decoded with options(), and
     * adjustOpacity applies currentProgress, 0 to 255 from the bar, to the result.
     */
    internal fun createBitmapWithOpacity(filterModel: FilterModel): Bitmap {
        filterModelCopy = filterModel
        val bmp =
                BitmapFactory.decodeResource(
                        context?.resources,
                        filterModelCopy.filter!!,
                        options()
                )
        return bmp?.let { adjustOpacity(it, currentProgress) }!!
    }

    internal fun createTextDateBitmap(
            watermarkOptions: WatermarkOptions =
                    WatermarkOptions()
    ): Bitmap {
        // The image at path is loaded only for its size. A transparent bitmap of the same size is
        // made and addWatermark draws the date text on it, so screen blending changes the photo
        // only where the text is.
        val bitmap = getBitmapFromPath(imagex?.path!!, viewBinding.headerImage)
        val immutableBmp = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
        )
        return addWatermark(immutableBmp, watermarkOptions.dateString, watermarkOptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the composite also disposes the timer added to it in onCreateView.
        disposables.dispose()
    }

    /**
     * Spacing depends on item view type. Adjust and tool items use space / 3 between items, so a
     * space of 30 gives 10; filters, textures, over light and themes use a quarter of
     * filter_item_sapce. The first item gets the outer margin on its left and the last on its
     * right. Date items use space / 2 with no outer margin. Other types leave outRect as it is
     * passed in.
     */
    class SpacesItemDecoration(private val space: Int, private val resources: Resources) :
            RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {

            val position = parent.getChildAdapterPosition(view)
            val count = state.itemCount

            val itemType = parent.adapter?.getItemViewType(position)
            val start = resources.getDimension(R.dimen.item_space_horizontal).toInt()
            val top = resources.getDimension(R.dimen.item_space_top).toInt()

            when (itemType) {
                Constants.TYPE_ADJUST, Constants.TYPE_REDACTOR -> {
                    val spaceH = space / 3
                    when {
                        position == 0 -> outRect.set(start, top, spaceH, 0)
                        count > 0 && position == count - 1 ->
                            outRect.set(
                                    spaceH,
                                    top,
                                    start,
                                    0
                            )
                        else -> outRect.set(spaceH, top, spaceH, 0)
                    }
                }
                Constants.TYPE_DATE -> {
                    resources.getDimension(R.dimen.item_space_horizontal_date)
                    val spaceH = space / 2
                    when {
                        position == 0 -> outRect.set(0, top, spaceH, 0)
                        count > 0 && position == count - 1 ->
                            outRect.set(
                                    spaceH,
                                    top,
                                    0,
                                    0
                            )
                        else -> outRect.set(spaceH, top, spaceH, 0)
                    }
                }

                Constants.TYPE_FILTERS, Constants.TYPE_TEXTURES, Constants.TYPE_OVER_LIGHT, Constants.TYPE_THEMES -> {
                    val spaceH =
                            (resources.getDimension(R.dimen.filter_item_sapce) / 4).toInt()

                    when {
                        position == 0 -> outRect.set(start, top, spaceH, 0)
                        count > 0 && position == count - 1 ->
                            outRect.set(
                                    spaceH,
                                    top,
                                    start,
                                    0
                            )
                        else -> outRect.set(spaceH, top, spaceH, 0)
                    }
                }
            }
        }
    }

    /**
     * The date is drawn again on the existing filterDate, so its slot in the chain stays the same;
     * watermarkOptions must already exist, which hasDate makes sure of when the tool opens.
     */
    override fun onChooseSleepTime(dialog: ChooseDate, dateString: String) {
        dialog.dismiss()
        watermarkOptions?.dateString = dateString
        filterDate.setBitmap(createTextDateBitmap(watermarkOptions!!))
        viewBinding.headerImage.filter = allFilters()
    }

    /**
     * openInstagram runs only while attached. setInstagramOpen runs before tapFilter, which reads
     * viewModel.isInstagram to set the lock on filters 11 to 20 when it rebuilds the list.
     */
    override fun onInstagramSuccess(dialog: InstagramView) {
        if (null != context) {
            openInstagram(requireContext())
        }
        viewModel.setInstagramOpen(false)
        tapFilter()
        dialog.dismissAllowingStateLoss()
    }
}
