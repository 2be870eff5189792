package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.FilterModel
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.models.WatermarkOptions
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.addWatermark
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.adjustOpacity
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.getBitmapFromPath
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.openInstagram
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.options
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl

/**
 * Holds the editing screen for one image and receives results from the date picker and Instagram
 * dialogs.
 */
class RedactorView : Fragment(), ChooseDate.OnChooseSleepCallback, InstagramView.OnInstagramCallback {
    lateinit var viewBinding: RedactorViewBinding

    lateinit var viewModel: RedactorViewModelImpl
    @Inject
    lateinit var bundle: Bundle

    private lateinit var disposables: CompositeDisposable

    /**
     * Typed as Any so one list can hold items of several kinds; here it is filled with FilterModel
     * entries.
     */
    private val list: MutableList<Any> = arrayListOf()

    private var imagex: ImageEx? = null

    /**
     * Screen blend leaves the photo unchanged wherever the overlay is black or transparent, so
     * only the drawn date text lightens the image.
     */
    private val filterDate = GPUImageScreenBlendFilter()

    private var listTypeface: MutableList<Typeface> = arrayListOf()

    /**
     * Needs an attached context: when detached, context?.assets yields null and createFromAsset
     * cannot load the font.
     */
    private fun createListTypeface() {
        listTypeface.add(Typeface.createFromAsset(context?.assets, "dsdigii.ttf"))
        listTypeface.add(Typeface.createFromAsset(context?.assets, "calculator.ttf"))
        listTypeface.add(Typeface.createFromAsset(context?.assets, "djbgetdigital.ttf"))
        listTypeface.add(Typeface.createFromAsset(context?.assets, "pixellcd_7.ttf"))
    }

    private var listColors: MutableList<Int> = arrayListOf()

    /**
     * These are color resource IDs, not ARGB values, and must be resolved through resources before
     * painting.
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

    companion object {
        /**
         * The image travels in the arguments bundle because arguments survive fragment recreation.
         * The reader must use the same "KEY_IMAGE_NAME" key.
         */
        fun newInstance(imageEx: ImageEx): RedactorView {
            val fragment = RedactorView()
            val args = Bundle()
            args.putParcelable("KEY_IMAGE_NAME", imageEx)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Adds 24 entries, numbered 1 to 24. Each pairs a thumbnail in Thumbs with the lookup image in
     * the folder of the same number, and these files must already exist at these absolute paths.
     */
    private fun createThemes() {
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

    private var currentProgress = 0
    private var watermarkOptions: WatermarkOptions? = null

    /**
     * Linear interpolation from start to end. With start 0 and end 2, percentage 50 gives 1.0, 0
     * gives start and 100 gives end. Values outside 0..100 are not clamped and extrapolate past
     * either end.
     */
    private fun range(percentage: Int, start: Float, end: Float): Float =
            ((end - start) * percentage / 100.0f) + start

    private lateinit var filterModelCopy: FilterModel
    /**
     * Throws if filterModel.filter is null or the resource cannot be decoded, because both are
     * unwrapped with !!.
     */
    private fun createBitmapWithOpacity(filterModel: FilterModel): Bitmap {
        // Kept so later code can see which filter was last applied.
        filterModelCopy = filterModel
        val bmp =
                BitmapFactory.decodeResource(
                        context?.resources,
                        filterModelCopy.filter!!,
                        options()
                )
        // Opacity comes from currentProgress at call time, so it must be updated before this runs.
        return bmp?.let { adjustOpacity(it, currentProgress) }!!
    }

    /**
     * Builds a date overlay the same size as the displayed photo. Throws if imagex or its path is
     * null.
     */
    private fun createTextDateBitmap(
            watermarkOptions: WatermarkOptions =
                    WatermarkOptions()
    ): Bitmap {
        // The photo is loaded only for its width and height; its pixels are not drawn.
        val bitmap = getBitmapFromPath(imagex?.path!!, viewBinding.headerImage)
        // A new ARGB_8888 bitmap starts fully transparent. The overlay then holds only the
        // watermark text, which keeps the screen blend from tinting the rest of the photo.
        val immutableBmp = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
        )
        return addWatermark(immutableBmp, watermarkOptions.dateString, watermarkOptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Splits the gap between neighbours: each item gets spaceH on both inner sides, so two items
     * sit 2 * spaceH apart. The first and last items get an outer margin instead.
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

            // Item types not listed here get no offsets. RecyclerView resets outRect to zero
            // before calling this method.
            when (itemType) {
                Constants.TYPE_ADJUST, Constants.TYPE_REDACTOR -> {
                    // Example: space 30 gives spaceH 10, so adjacent items are 20 apart, with
                    // item_space_horizontal at both list ends.
                    val spaceH = space / 3
                    when {
                        position == 0 -> outRect.set(start, top, spaceH, 0)
                        // With a single item, position 0 matches the first branch, so only the
                        // left edge gets the outer margin.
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
                    // Example: space 30 gives spaceH 15, so adjacent items are exactly 30 apart.
                    // The outer edges get no margin.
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
                    // A quarter of the dimension on each side makes the gap between two items half
                    // of filter_item_sapce.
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

    override fun onChooseSleepTime(dialog: ChooseDate, dateString: String) {
        // The dialog closes before the overlay is rebuilt, so it does not wait on bitmap decoding.
        // Throws if watermarkOptions is still null.
        dialog.dismiss()
        watermarkOptions?.dateString = dateString
        // The overlay must be set before the chain is rebuilt, so that allFilters() includes the
        // new date layer.
        filterDate.setBitmap(createTextDateBitmap(watermarkOptions!!))
        // Assigning a new filter chain makes the header image re-render with the updated overlay.
        viewBinding.headerImage.filter = allFilters()
    }

    override fun onInstagramSuccess(dialog: InstagramView) {
        // requireContext() throws when the fragment is detached, so Instagram is only opened while
        // attached. The state reset and tapFilter() below still run either way.
        if (null != context) {
            openInstagram(requireContext())
        }
        viewModel.setInstagramOpen(false)
        tapFilter()
        // Allowing state loss keeps the dismissal from throwing if the host state was already
        // saved.
        dialog.dismissAllowingStateLoss()
    }
}
