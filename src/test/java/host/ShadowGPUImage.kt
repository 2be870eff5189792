package host

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for the phone's GPU: GPUImage renders a filtered bitmap offscreen with EGL and
 * OpenGL ES, which Robolectric has not, so here the render hands back a copy of the image
 * unfiltered. The filter chains the app builds are unchanged.
 */
@Implements(GPUImage::class)
class ShadowGPUImage {
    @Implementation
    fun getBitmapWithFilterApplied(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
}
