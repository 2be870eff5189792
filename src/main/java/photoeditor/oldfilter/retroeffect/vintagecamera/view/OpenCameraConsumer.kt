package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.widget.Toast
import com.marchinram.rxgallery.RxGallery
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.getRealPathFromUri

/**
 * Receives MainView's camera permission result: when granted it takes a photo and opens it in the
 * editor, built like the gallery's own items plus the path the editor reads; otherwise it says the
 * permission was denied.
 */
class OpenCameraConsumer(private val view: MainView) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (granted) {
            view.disposables += RxGallery.photoCapture(view.activity!!).subscribe({
                val realPath = getRealPathFromUri(view.context!!, it)
                view.handleRedactor(ImageEx(
                        position = view.random.nextInt(100000) + 1,
                        file = File(realPath),
                        prevformat = realPath.substring(realPath.lastIndexOf(".") + 1),
                        url = realPath,
                        path = realPath
                ))
            }, {
                // A capture that fails or can't be read is dropped.
                it.printStackTrace()
            })
        } else {
            Toast.makeText(view.context, "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }
}
