package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.AsyncTask
import android.util.Log
import androidx.fragment.app.Fragment
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.constants.Constants
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.RedactorViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Redactor
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.rangeProgress
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.resizeImageForFilter
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.RedactorViewModelImpl

// Photo editing screen: covers the white balance filter and its temperature,
// the adjustment sliders, image rotation, the loading dialog and the
// background task that loads the photo.
class RedactorView : Fragment(), InstagramView.OnInstagramCallback, ChooseDate.OnChooseSleepCallback {
    lateinit var viewBinding: RedactorViewBinding
    lateinit var viewModel: RedactorViewModelImpl
    private val log = "RedactorView"
    internal var filter: GPUImageLookupFilter? = null
    private var redactorAdapter: RedactorAdapter? = null
    internal val filtersAll: MutableList<GPUImageFilter> = arrayListOf()
    private var filterTemperaturePosition = 0
    internal var redactorAdjust = Redactor(type = Constants.brightness)
    private var filterTemperature: GPUImageWhiteBalanceFilter? = null
    private var bitmapfilter: Bitmap? = null
    private var originalBitmap: Bitmap? = null
    private var mProgressDialog: ProgressDialog? = null

    internal fun setTemperature(isClick: Boolean) {
        if (!isClick) {
            // The white balance filter is created and appended only once, so repeated calls reuse
            // it instead of growing filtersAll, and its index is recorded.
            if (filterTemperature == null) {
                filterTemperature = GPUImageWhiteBalanceFilter()
                filtersAll.add(filterTemperature!!)
                filterTemperaturePosition = filtersAll.size - 1
            }
            // A nonzero temperature uses the 6500 and 9000 bounds; zero uses 5000 and 0.
            if (viewModel.temperature.value!! != 0) {
                filterTemperature?.setTemperature(range(rangeProgress(
                    viewModel.temperature.value!!
                ), 6500f, 9000f))
            } else {
                filterTemperature?.setTemperature(range(rangeProgress(
                    viewModel.temperature.value!!
                ), 5000f, 0f))
            }
            // Pushes current slider values to the adapter and reapplies the filter chain so the
            // new temperature shows.
            adjustProgressSetup()
        }
    }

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
        // The filter chain is only assigned when at least one filter exists.
        if (filtersAll.isNotEmpty()) viewBinding.headerImage.filter = allFilters()
    }

    // Rotate the bitmap by the given degrees; the source bitmap is recycled
    private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        // For 90 and 270 degrees the result has width and height swapped; the true flag turns on
        // bilinear filtering.
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        // The source is recycled once the rotated copy exists, so callers must not use img after
        // this call.
        img.recycle()
        return rotatedImg
    }


    // Show a non-cancelable spinner ProgressDialog; the message is optional
    private fun showLoading(message: String? = null) {
        mProgressDialog = ProgressDialog(context)
        message?.let { mProgressDialog?.setMessage(message) }
        mProgressDialog?.apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
            show()
        }
    }

    private fun setPhoto(imagex: ImageEx) {
        var orientation = 0
        // doInBackground runs off the main thread, while onPreExecute and onPostExecute run on it,
        // so the dialog and the views are only touched there.
        object : AsyncTask<String?, Double?, Bitmap?>() {
            override fun onPreExecute() {
                super.onPreExecute()
                showLoading("Image processing")
            }

            override fun doInBackground(vararg strings: String?): Bitmap? {
                imagex.path?.let {
                    val ei = ExifInterface(it)
                    orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                }
                var bitmap = if (imagex.imageBitmap != null) {
                    imagex.imageBitmap
                } else {
                    BitmapFactory.decodeFile(imagex.path)
                }

                // Only the three pure rotations are handled; an undefined orientation, a null
                // path, or flipped and transposed orientations leave the bitmap as decoded.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateImage(bitmap!!,90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateImage(bitmap!!,180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateImage(bitmap!!, 270f)
                }

                bitmapfilter = if(imagex.imageBitmap != null){
                    resizeImageForFilter(imagex.imageBitmap!!, 800, 800)
                }else{
                    resizeImageForFilter(bitmap!!, 800, 800)
                }
                // originalBitmap keeps the full-size rotated image, while bitmapfilter is resized
                // with 800x800 limits for filtering.
                originalBitmap = bitmap

                return bitmap

            }

            override fun onPostExecute(bitmap: Bitmap?) {
                super.onPostExecute(bitmap)
                if(bitmap!=null&&bitmap.width>0&&bitmap.height>0) {
                    Log.d(log,""+bitmap.width+bitmap.height)
                    if (bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    if(bitmap.width>bitmap.height) {
                        // Integer division truncates the ratio, so a 4000x3000 or 1920x1080 photo
                        // both give relation 1, and setRatio receives 1 + 1/3 = 1.333.
                        val relation = bitmap.width / bitmap.height
                        viewBinding.headerImage.minimumWidth = bitmap.width
                        viewBinding.headerImage.minimumHeight = bitmap.height
                        viewBinding.headerImage.setRatio(relation + relation.toFloat() / 3)
                        initTools(imagex)
                    }else{
                        // Portrait and square images use CENTER_INSIDE so the whole image fits the
                        // view.
                        viewBinding.headerImage.scaleType = GPUImage.ScaleType.CENTER_INSIDE
                        viewBinding.headerImage.minimumWidth = bitmap.width
                        viewBinding.headerImage.minimumHeight = bitmap.height
                        initTools(imagex)
                    }
                }
                viewBinding.headerImage.setImage(bitmap)
                initList()
                mProgressDialog?.hide()
            }
        }.execute()
    }

}
