package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Options, as system properties: photos (folder for the media store), themes (folder of theme
 * zips for the theme-server stand-in), home (remote config HomeType), permissions (granted or
 * denied), screenshot (PNG file to write).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val controller = AppRun.start(
            File(System.getProperty("photos", "photos")),
            System.getProperty("home", ""),
            System.getProperty("permissions", "granted") == "granted",
            System.getProperty("themes")?.let { File(it) })
        val activity = controller.get()
        println(AppRun.describe(activity))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The first draw starts the layout animations; the second shows them ended (a manual
        // draw does not move their clock).
        root.draw(Canvas(bitmap))
        fun endAnimations(view: View) {
            view.clearAnimation()
            if (view is ViewGroup) for (i in 0 until view.childCount) endAnimations(view.getChildAt(i))
        }
        endAnimations(root)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("screenshot", "screenshot.png")).absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
        AppRun.themeServer?.stop()
    }
}
