/*
 * Checks that starting the app downloads the theme thumbnail pack from a test server once, unpacks
 * it into Thumbs under the app's external files folder and sets a preference flag, for both the
 * gallery and the workspace start. AppRun serves a folder of zips and logs each request path. A
 * later start without a folder keeps the running server, so requests add up across the starts in
 * one test. A missing or truncated archive leaves the flag false, so the next start asks again.
 * After each test the server is stopped and the api.base.url property is cleared.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.preference.PreferenceManager
import host.AppRun
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random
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
    /**
     * The folder the unpacked thumbnails are expected in.
     */
    private val thumbs get() = File(app.getExternalFilesDir(null), "Thumbs")

    /**
     * Defaults to false, so it reads true only after a download and unpack have both succeeded.
     */
    private fun loaded() = PreferenceManager.getDefaultSharedPreferences(app).getBoolean(LocalRepositoryImpl.KEY_THEMES, false)

    /** Runs the looper until the server has answered count requests and what it sent is handled. */
    private fun idleUntilRequests(count: Int) {
        // At most 100 single rounds; once count requests have arrived, the remaining rounds do
        // nothing, and the final idle drains what the answer queued.
        repeat(100) { if (AppRun.themeServer!!.requests.size < count) AppRun.idle(1) }
        AppRun.idle()
    }

    @After
    fun stopServer() {
        // Stopped and cleared, so the next test's start makes a new server.
        AppRun.themeServer?.stop()
        AppRun.themeServer = null
        System.clearProperty("api.base.url")
    }

    private fun downloadsThePackOnce(homeType: String) {
        // The first start is given the themes folder to serve.
        AppRun.start(temp.newFolder(), homeType, true, themes)
        idleUntilRequests(1)
        // The pack unpacks to exactly 24 thumbnails, Theme_1 to Theme_24.
        assertEquals((1..24).map { "Theme_$it.png" }.toSet(), thumbs.list()!!.toSet())
        assertTrue(loaded())

        // A second start with the flag set: the log still holds the one request, so no new
        // download was made.
        AppRun.start(temp.newFolder(), homeType, true)
        AppRun.idle()
        assertEquals(listOf("/applications/retrocam/new_themes/Thumbs.zip"), AppRun.themeServer!!.requests)
    }

    @Test
    fun galleryDownloadsThePackOnce() = downloadsThePackOnce("")

    @Test
    fun workspaceDownloadsThePackOnce() = downloadsThePackOnce("New")

    /** A zip of the entries, without entries for their folders. */
    private fun zip(file: File, vararg entries: Pair<String, ByteArray>) = ZipOutputStream(file.outputStream()).use {
        // Entries are written in the order given; use closes the stream, which writes the zip's
        // central directory at the end.
        entries.forEach { (name, bytes) -> it.putNextEntry(ZipEntry(name)); it.write(bytes) }
    }

    private fun failedDownloadOrUnpackLeavesTheFlagUnsetAndTheNextStartRetries(homeType: String) {
        val served = temp.newFolder()
        // The served folder is empty, so the request finds no Thumbs.zip and the flag stays false.
        AppRun.start(temp.newFolder(), homeType, true, served)
        idleUntilRequests(1)
        assertFalse(loaded())

        // An archive cut off in the middle of its entry: the unpack fails.
        val whole = File(temp.root, "whole.zip").also { zip(it, "Thumbs/Theme_1.png" to Random(1).nextBytes(4096)) }.readBytes()
        File(served, "Thumbs.zip").writeBytes(whole.copyOf(whole.size / 2))
        AppRun.start(temp.newFolder(), homeType, true)
        // The retry is the second request to the same server.
        idleUntilRequests(2)
        assertFalse(loaded())

        // A file entry without its folder entry before it: the folder is made for it.
        zip(File(served, "Thumbs.zip"), "Thumbs/Theme_2.png" to byteArrayOf(1))
        AppRun.start(temp.newFolder(), homeType, true)
        idleUntilRequests(3)
        // A successful unpack sets the flag.
        assertTrue(loaded())
        assertTrue(File(thumbs, "Theme_2.png").isFile)
    }

    @Test
    fun galleryRetriesAFailedDownloadOrUnpack() = failedDownloadOrUnpackLeavesTheFlagUnsetAndTheNextStartRetries("")

    @Test
    fun workspaceRetriesAFailedDownloadOrUnpack() = failedDownloadOrUnpackLeavesTheFlagUnsetAndTheNextStartRetries("New")
}
