package photoeditor.oldfilter.retroeffect.vintagecamera.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.ConnectivityManager
import android.view.View
import android.view.animation.TranslateAnimation
import jp.co.cyberagent.android.gpuimage.GPUImageView
import photoeditor.oldfilter.retroeffect.vintagecamera.models.WatermarkOptions
import kotlin.random.Random

/**
 * Slider values -100..100 pass through; the -101 "not set yet" marker counts as 0.
 */
fun Int.rangeProgress(): Int = if (this < -100) 0 else this

@JvmName("rangeProgressOf")
fun rangeProgress(progress: Int): Int = progress.rangeProgress()

/**
 * Scales the image down, keeping its aspect ratio, so it fits inside maxWidth x maxHeight; a
 * smaller image is returned as it is.
 */
fun resizeImageForFilter(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
    val scale = minOf(maxWidth.toFloat() / image.width, maxHeight.toFloat() / image.height)
    if (scale >= 1f) return image
    return Bitmap.createScaledBitmap(image, (image.width * scale).toInt(), (image.height * scale).toInt(), true)
}

/**
 * Draws the text on a copy of the bitmap: size and padding are fractions of its width, the corner
 * picks the place; with coordinats the text is centred horizontally and the corner only picks top
 * or bottom.
 */
fun addWatermark(bitmap: Bitmap, watermarkText: String, options: WatermarkOptions): Bitmap {
    val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = options.textColor
        textSize = result.width * options.textSizeToWidthRatio
        options.typeface?.let { typeface = it }
        options.shadowColor?.let { setShadowLayer(textSize / 10, textSize / 20, textSize / 20, it) }
    }
    val padding = result.width * options.paddingToWidthRatio
    val textWidth = paint.measureText(watermarkText)
    val x = when {
        options.coordinats -> (result.width - textWidth) / 2
        options.corner == Corner.TOP_LEFT || options.corner == Corner.BOTTOM_LEFT -> padding
        else -> result.width - padding - textWidth
    }
    val y = if (options.corner == Corner.TOP_LEFT || options.corner == Corner.TOP_RIGHT)
        padding - paint.ascent() else result.height - padding - paint.descent()
    Canvas(result).drawText(watermarkText, x, y, paint)
    return result
}

/**
 * Copy of the bitmap drawn with the given alpha, 0 (transparent) to 255 (unchanged).
 */
fun adjustOpacity(bitmap: Bitmap, opacity: Int): Bitmap {
    val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    Canvas(result).drawBitmap(bitmap, 0f, 0f, Paint().apply { alpha = opacity })
    return result
}

/**
 * Decodes the photo at path, halved while it stays at least as wide as the laid-out view.
 */
fun getBitmapFromPath(path: String, gpuImageView: GPUImageView): Bitmap {
    val decodeOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, decodeOptions)
    decodeOptions.inSampleSize = 1
    while (gpuImageView.width > 0 && decodeOptions.outWidth / (decodeOptions.inSampleSize * 2) >= gpuImageView.width)
        decodeOptions.inSampleSize *= 2
    decodeOptions.inJustDecodeBounds = false
    return BitmapFactory.decodeFile(path, decodeOptions)
}

/**
 * Decoding options that keep lookup tables and overlays at their pixel size (no density scaling).
 */
fun options(): BitmapFactory.Options = BitmapFactory.Options().apply { inScaled = false }

/**
 * Opens the Instagram app when it is installed.
 */
fun openInstagram(context: Context) {
    context.packageManager.getLaunchIntentForPackage("com.instagram.android")?.let {
        context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

/**
 * Grows the view by a fifth and back, then repeats that repeatCount times (-1: without end).
 */
fun heartBeatAnimation(view: View, repeatCount: Int) {
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f)
    ).apply {
        duration = 600
        this.repeatCount = repeatCount
        start()
    }
}

/**
 * Slides the view up into place from one view height below.
 */
fun slideToTop(view: View) {
    view.startAnimation(TranslateAnimation(0f, 0f, view.height.toFloat(), 0f).apply { duration = 300 })
}

/**
 * 0, 1 or 2 with equal chance.
 */
fun getRandom(): Int = Random.nextInt(3)
