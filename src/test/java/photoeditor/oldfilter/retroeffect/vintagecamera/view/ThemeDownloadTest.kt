package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.preference.PreferenceManager
import host.AppRun
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.LocalRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class ThemeDownloadTest {
    @get:Rule
    val temp = TemporaryFolder()

    // Surefire runs in app/; the zips are in stubs/host/themes of the repository.
    private val themes = File(System.getProperty("user.dir")).resolve("../stubs/host/themes").takeIf { it.isDirectory }
        ?: File("stubs/host/themes")
    private val app get() = RuntimeEnvironment.getApplication()
    private val thumbs get() = File(app.getExternalFilesDir(null), "Thumbs")

    private fun loaded() = PreferenceManager.getDefaultSharedPreferences(app).getBoolean(LocalRepositoryImpl.KEY_THEMES, false)

    /** Runs the looper until the server has answered count requests and what it sent is handled. */
    private fun idleUntilRequests(count: Int) {
        repeat(100) { if (AppRun.themeServer!!.requests.size < count) AppRun.idle(1) }
        AppRun.idle()
    }

    @After
    fun stopServer() {
        AppRun.themeServer?.stop()
        AppRun.themeServer = null
        System.clearProperty("api.base.url")
    }

    private fun downloadsThePackOnce(homeType: String) {
        AppRun.start(temp.newFolder(), homeType, true, themes)
        idleUntilRequests(1)
        assertEquals((1..24).map { "Theme_$it.png" }.toSet(), thumbs.list()!!.toSet())
        assertTrue(loaded())

        AppRun.start(temp.newFolder(), homeType, true)
        AppRun.idle()
        assertEquals(listOf("/applications/retrocam/new_themes/Thumbs.zip"), AppRun.themeServer!!.requests)
    }

    @Test
    fun galleryDownloadsThePackOnce() = downloadsThePackOnce("")

    @Test
    fun workspaceDownloadsThePackOnce() = downloadsThePackOnce("New")

    @Test
    fun failedDownloadOrUnpackLeavesTheFlagUnsetAndTheNextStartRetries() {
        val served = temp.newFolder()
        AppRun.start(temp.newFolder(), "", true, served)
        idleUntilRequests(1)
        assertFalse(loaded())

        // A file entry without its folder entry before it: the unpack fails on the missing folder.
        ZipOutputStream(File(served, "Thumbs.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("Thumbs/Theme_1.png"))
            it.write(1)
        }
        AppRun.start(temp.newFolder(), "", true)
        idleUntilRequests(2)
        assertFalse(loaded())

        File(themes, "Thumbs.zip").copyTo(File(served, "Thumbs.zip"), true)
        AppRun.start(temp.newFolder(), "", true)
        idleUntilRequests(3)
        assertTrue(loaded())
        assertTrue(File(thumbs, "Theme_24.png").isFile)
    }
}
