package photoeditor.oldfilter.retroeffect.vintagecamera.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Writes bitmap as "name.format" (format "png", "jpeg" or "webp") into the public Pictures folder,
 * hands the file to the media scanner so galleries list it, and returns its file Uri, which
 * SaveView shows and shares.
 */
fun saveImageToExternal(name: String, bitmap: Bitmap, context: Context, format: String): Uri {
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    dir.mkdirs()
    val file = File(dir, "$name.$format")
    FileOutputStream(file).use {
        bitmap.compress(Bitmap.CompressFormat.valueOf(format.toUpperCase()), 100, it)
    }
    MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
    return Uri.fromFile(file)
}

/**
 * File path of a MediaStore content Uri, read from its DATA column.
 */
fun getRealPathFromUri(context: Context, uri: Uri): String {
    context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use {
        it.moveToFirst()
        return it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
    }
}

/**
 * Where a theme file named by its fixed path "/storage/emulated/0/Android/data/<package>/files/..."
 * really is: under the app's external files folder, where the theme zips are unpacked.
 */
fun themeFile(context: Context, path: String?): String? =
    path?.replace("/storage/emulated/0/Android/data/photoeditor.oldfilter.retroeffect.vintagecamera/files", context.getExternalFilesDir(null).toString())
