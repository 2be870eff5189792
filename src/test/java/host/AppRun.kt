package host

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.internal.FacebookInitProvider
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.view.MainActivity
import photoeditor.oldfilter.retroeffect.vintagecamera.view.RedactorView

/**
 * The host's part of a start, shared by the start command and the tests: the stand-ins are set
 * (media store on a folder of photos, theme server, remote config HomeType, storage permissions),
 * then the launcher activity starts as the phone starts it and the main looper runs.
 */
object AppRun {
    var themeServer: ThemeServer? = null

    fun start(photos: File, homeType: String = "", grant: Boolean = true, themes: File? = null): ActivityController<MainActivity> {
        System.setProperty("mediastore.folder", photos.absolutePath)
        System.setProperty("remoteconfig.HomeType", homeType)
        if (themes != null) {
            themeServer = ThemeServer(themes)
            System.setProperty("api.base.url", themeServer!!.url)
        }
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // The phone creates the manifest's providers at start; this one starts the Facebook SDK.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
        // The phone's GPU: GPUImageView asks for OpenGL ES 2.0.
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        shadowOf(activityManager).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    /** The editor screen the nav host shows. */
    fun editorOf(activity: MainActivity): RedactorView {
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.first() as RedactorView
    }

    /** Taps the gallery's first photo and returns the editor it opens. */
    fun openFirstPhoto(activity: MainActivity): RedactorView {
        activity.findViewById<RecyclerView>(R.id.galleries).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        return editorOf(activity)
    }

    /** Runs the main looper (and its clock, so frames are drawn), waiting briefly for background work. */
    fun idle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** The visible views of the window: class, id name and text, one a line, indented by depth. */
    fun describe(activity: Activity): String {
        val out = StringBuilder()
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(" ${view.width}x${view.height}")
            if (id != null) out.append(" #").append(id)
            if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
            out.append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.window.decorView, 0)
        return out.toString()
    }
}
