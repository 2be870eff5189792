/*
 * Robolectric tests of the gallery screen that AppRun.start opens on a temporary folder of
 * generated JPEGs. Each photo is an 8x8 image of one colour whose file time is set back by its
 * age. Thumbnails are told apart by their strongest colour channel, so order and album contents
 * are checked as lists of colours. Helpers find the grid RecyclerView, its bound rows and the
 * title text, refuse pending permission requests, and reach the editor fragment through the
 * NavHostFragment. AppRun.idle runs after each tap so loading and navigation finish before the
 * asserts.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import host.AppRun
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule
    val photos = TemporaryFolder()

    /** A plain [colour] JPEG in folder [dir] of the photos, added to the media store [age] seconds ago. */
    private fun photo(dir: String, name: String, colour: Int, age: Long = 100): File {
        // Subfolders are created as needed, so dir may hold several levels such as "a/Trip".
        val file = File(photos.root, "$dir/$name").apply { parentFile!!.mkdirs() }
        file.outputStream().use { jpeg(colour).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The file time is set age seconds in the past. Photos with larger ages therefore count as
        // older when the grid sorts newest first.
        file.setLastModified(System.currentTimeMillis() - age * 1000)
        return file
    }

    private fun jpeg(colour: Int) = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }

    /** Red, green or blue: the strongest channel of the image's centre. */
    private fun tone(view: ImageView): Int {
        // Takes the centre pixel, where JPEG edge artefacts matter least.
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        // Scores each pure colour by a dot product with the pixel and picks the best. A slightly
        // shifted red such as (254, 1, 0) still scores highest for RED, so JPEG loss does not
        // break an exact compare.
        return listOf(Color.RED, Color.GREEN, Color.BLUE).maxBy { Color.red(it) * Color.red(pixel) + Color.green(it) * Color.green(pixel) + Color.blue(it) * Color.blue(pixel) }
    }

    private fun grid(activity: Activity) = activity.findViewById<RecyclerView>(R.id.galleries)

    /**
     * The !! fails the test if that position has no bound view.
     */
    private fun row(activity: Activity, position: Int) = grid(activity).findViewHolderForAdapterPosition(position)!!.itemView

    /** The colours of the thumbnails the grid shows, in order. */
    private fun thumbnails(activity: Activity) =
        (0 until grid(activity).adapter!!.itemCount).map { tone(row(activity, it).findViewById(R.id.musicImage)) }

    private fun tap(view: View) {
        view.performClick()
        AppRun.idle()
    }

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.title).text.toString()

    /** Answers the activity's pending permission request: every permission refused. */
    private fun refuse(activity: Activity) {
        // Takes the last permission request Robolectric recorded for the activity. It answers with
        // one DENIED result per requested permission, as the system would.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppRun.idle()
    }

    private fun editor(activity: MainActivity): RedactorView {
        // Fails unless navigation has reached the editor destination. The editor is then the
        // NavHostFragment's primary fragment.
        assertEquals(R.id.redactorView, activity.navController!!.currentDestination!!.id)
        return (activity.supportFragmentManager.fragments.first() as NavHostFragment).childFragmentManager.primaryNavigationFragment as RedactorView
    }

    @Test
    fun browseShowsEveryPhotoNewestFirstInFourColumns() {
        // Ages 300, 100 and 200 put green first, then blue, then red, across two folders.
        photo("Camera", "old.jpg", Color.RED, 300)
        photo("Camera", "new.jpg", Color.GREEN, 100)
        photo("Trips", "mid.jpg", Color.BLUE, 200)
        val activity = AppRun.start(photos.root).get()
        assertEquals("Camera Roll", title(activity))
        assertEquals(4, (grid(activity).layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf(Color.GREEN, Color.BLUE, Color.RED), thumbnails(activity))
    }

    @Test
    fun refusedStoragePermissionsSayPermissionDenied() {
        photo("Camera", "a.jpg", Color.RED)
        // With grant = false the scan waits for the permission answer, so refusing it leaves the
        // grid empty or without an adapter.
        val activity = AppRun.start(photos.root, grant = false).get()
        refuse(activity)
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
        assertEquals(0, grid(activity).adapter?.itemCount ?: 0)
    }

    @Test
    fun titleSwitchesToAlbumsAndAnAlbumShowsItsOwnPhotos() {
        // Two folders with the same name are two albums.
        photo("a/Trip", "1.jpg", Color.RED, 300)
        photo("a/Trip", "2.jpg", Color.GREEN, 200)
        photo("b/Trip", "3.jpg", Color.BLUE, 100)
        val activity = AppRun.start(photos.root).get()
        tap(activity.findViewById(R.id.title))
        assertEquals("Albums", title(activity))
        assertEquals(LinearLayoutManager::class.java, grid(activity).layoutManager!!.javaClass)
        assertEquals(2, grid(activity).adapter!!.itemCount)
        val rows = listOf(row(activity, 0), row(activity, 1))
        val albums = rows.associate { it.findViewById<TextView>(R.id.count).text.toString() to it }
        assertEquals(setOf("2", "1"), albums.keys)
        assertEquals(listOf("Trip", "Trip"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
        // Album "1" holds only the blue photo and shows it as its cover.
        assertEquals(Color.BLUE, tone(albums["1"]!!.findViewById(R.id.path)))
        // The album opens by its bucket, as it was counted, not by its name.
        tap(albums["1"]!!)
        assertEquals("Trip", title(activity))
        assertEquals(listOf(Color.BLUE), thumbnails(activity))
        // The album's title, its arrow closed, opens the albums again; tapped once more, the camera roll.
        tap(activity.findViewById(R.id.title))
        assertEquals("Albums", title(activity))
        tap(activity.findViewById(R.id.title))
        assertEquals("Camera Roll", title(activity))
        // The camera roll again shows all three photos, newest first.
        assertEquals(listOf(Color.BLUE, Color.GREEN, Color.RED), thumbnails(activity))
    }

    @Test
    fun tappingAPhotoOpensItInTheEditor() {
        val file = photo("Camera", "a.jpg", Color.RED)
        val activity = AppRun.start(photos.root).get()
        tap(row(activity, 0))
        val editor = editor(activity)
        // A photo opened from the grid is passed with position -1 and as an ImageEx holding its
        // file path.
        assertEquals(-1, editor.requireArguments().getInt("KEY_POSITION"))
        assertEquals(file.path, editor.requireArguments().getParcelable<ImageEx>("KEY_IMAGE_NAME")!!.path)
        assertEquals(file.path, editor.imagex!!.path)
    }

    @Test
    fun aPhotoWhoseFileIsGoneSaysSo() {
        val file = photo("Camera", "a.jpg", Color.RED)
        val activity = AppRun.start(photos.root).get()
        // The file is deleted after the grid has loaded. The tap then shows a toast and leaves the
        // app on the main screen.
        file.delete()
        tap(row(activity, 0))
        assertEquals("Your File not exists", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.mainView, activity.navController!!.currentDestination!!.id)
    }

    @Test
    fun cameraPhotoOpensInTheEditor() {
        val activity = AppRun.start(photos.root).get()
        tap(activity.findViewById(R.id.camera))
        // The camera button starts the capture intent for a result. The test writes a JPEG to the
        // output Uri, as a camera app would, then answers RESULT_OK.
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(output)!!.use { jpeg(Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        AppRun.idle()
        // The output Uri points into the photos root, which held no file before, so the single
        // file there is the new photo.
        val taken = photos.root.listFiles()!!.single()
        assertEquals(taken.path, editor(activity).imagex!!.path)
        assertEquals(-1, editor(activity).requireArguments().getInt("KEY_POSITION"))
    }

    @Test
    fun refusedCameraPermissionSaysPermissionDenied() {
        val activity = AppRun.start(photos.root).get()
        // The camera permission is denied before the button is tapped, so the tap asks for it
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        tap(activity.findViewById(R.id.camera))
        refuse(activity)
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
        // Only the permission request was started, no camera.
        assertEquals(null, generateSequence { shadowOf(activity).nextStartedActivity }.find { it.action == MediaStore.ACTION_IMAGE_CAPTURE })
    }

    @Test
    fun menuOpensTheInformationSheet() {
        val activity = AppRun.start(photos.root).get()
        // The menu button shows the information bottom sheet. Its close button removes the
        // fragment.
        tap(activity.findViewById(R.id.menu))
        val sheet = activity.supportFragmentManager.findFragmentByTag("InformationView") as InformationView
        assertTrue(sheet.dialog!!.isShowing)
        tap(sheet.viewBinding.close)
        assertNull(activity.supportFragmentManager.findFragmentByTag("InformationView"))
    }
}
