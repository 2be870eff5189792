package photoeditor.oldfilter.retroeffect.vintagecamera.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

/**
 * Draws the drawable at its intrinsic size. A drawable with no intrinsic size reports -1, which
 * createBitmap rejects.
 */
fun Resources.getBitmap(drawableRes: Int): Bitmap {
    val drawable = getDrawable(drawableRes)
    val canvas = Canvas()

    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    canvas.setBitmap(bitmap)
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    drawable.draw(canvas)
    return bitmap
}

// Draws the drawable into a width x height bitmap, offset by margin from the top-left corner.
fun Resources.getBitmap(drawableRes: Int, width: Int, height: Int, margin: Int): Bitmap {
    val drawable = getDrawable(drawableRes)
    val canvas = Canvas()

    val bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )
    canvas.setBitmap(bitmap)
    // Only the left and top edges are inset, so the image shrinks by margin. For example, 100x100
    // with margin 10 draws 90x90 at (10,10).
    drawable.setBounds(margin, margin, width, height)
    drawable.draw(canvas)
    return bitmap
}

private var lastFileTime = 0L

/**
 * The time as yyyyMMdd_HHmmssSSS, in the default locale and time zone. Photos written within one
 * millisecond get the next free millisecond, so each photo of one export or paste has a file of its own.
 */
@Synchronized
fun fileNameOfTime(): String {
    lastFileTime = maxOf(System.currentTimeMillis(), lastFileTime + 1)
    return SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(Date(lastFileTime))
}

fun ImageEx.getFileExistingFromBitmap(context : Context): File {
    val bitmapStream = ByteArrayOutputStream()
    // A null bitmap leaves the stream empty, and an empty file is written.
    imageBitmap?.let { it.compress(Bitmap.CompressFormat.PNG, 100, bitmapStream) }
    val dateString = fileNameOfTime()
    val f = File(context.filesDir, dateString)
    if (!f.exists()) {
        f.createNewFile()
    }
    // Opening the stream truncates any earlier content.
    val fos = FileOutputStream(f)
    fos.use { it.write(bitmapStream.toByteArray()) }
    return f
}
/**
 * Same as getFileExistingFromBitmap, but takes a non-null bitmap.
 */
fun Bitmap.getFileExistingFromBitmapSecond(context : Context): File {
    val bitmapStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, bitmapStream)
    val currentTime = Date()
    val formatter = SimpleDateFormat("yyyyMMdd_HHmmss")
    val dateString = formatter.format(currentTime)
    val f = File(context.filesDir, dateString)
    if (!f.exists()) {
        f.createNewFile()
    }
    val fos = FileOutputStream(f)
    fos.use { it.write(bitmapStream.toByteArray()) }
    return f
}
