/*
 * Exercises the workspace screen, MainViewSecond, which the app opens with home type New. The
 * tests cover its three-column grid of stored photos, single and multi selection with the bottom
 * bar, adding from the in-app gallery or the camera, editing, copying and pasting a style,
 * deleting, saving, tutorials and drag reordering. Each test writes small JPEGs to a temporary
 * folder and starts the app through AppRun. It then stores the photos through the screen's view
 * model user service, reloads the grid and drives views with clicks and touch events. After each
 * action the main looper is idled for some rounds, more for navigation and file work, so the
 * asserts see settled state. Stored rows, read back from the user service, are compared with what
 * the grid's adapter shows.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import host.AppRun
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

@RunWith(RobolectricTestRunner::class)
class WorkspaceTest {
    @get:Rule
    val photos = TemporaryFolder()

    /**
     * Set by start; the controller is kept so a test can pause and resume the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /**
     * Writes a one-colour JPEG, width by 30 pixels, making any subfolders, so albums can come from
     * paths such as trip/p2.jpg.
     */
    private fun photo(name: String, color: Int = Color.RED, width: Int = 40): File {
        val file = File(photos.root, name).apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * The fragment the first fragment, a NavHostFragment, currently shows; it changes as
     * navigation moves between workspace, editor and gallery.
     */
    private fun current() = (activity.supportFragmentManager.fragments.first() as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * The cast fails if another screen is showing.
     */
    private fun screen() = current() as MainViewSecond

    /** Starts on the workspace with stored photos (added through the app's UserService), then reloads it as the app does. */
    private fun start(vararg photos: File): MainViewSecond {
        controller = AppRun.start(this.photos.root, homeType = "New")
        activity = controller.get()
        val screen = screen()
        // Ids start at 1 in the order given, so the second photo passed is row 2.
        photos.forEachIndexed { i, file ->
            screen.viewModel.userService.addImage(ImageEx(i + 1, file = file, path = file.path, prevformat = "jpg")).blockingAwait()
        }
        // The grid shows only what this reload reads, so the rows added above appear after it.
        screen.viewModel.getAllImages(false)
        AppRun.idle()
        return screen
    }

    /**
     * Waits for the first emission of the images stream: the stored rows at that moment.
     */
    private fun rows() = screen().viewModel.userService.getImages().blockingFirst()

    private fun grid() = screen().viewBinding.galleries

    /**
     * Only laid-out holders exist, so a position off screen fails here.
     */
    private fun item(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The check mark's selected state marks a picked photo.
     */
    private fun checked(grid: RecyclerView, position: Int) = item(grid, position).findViewById<View>(R.id.selected).isSelected

    /** The photos the grid shows, in order. */
    private fun shownPhotos() = (grid().adapter as InternalAdapter).list

    /**
     * Four looper rounds after each tap, so selection and the bar settle before the next tap.
     */
    private fun tap(grid: RecyclerView, vararg positions: Int) = positions.forEach {
        item(grid, it).performClick()
        AppRun.idle(4)
    }

    private fun click(view: View, rounds: Int = 4) {
        view.performClick()
        AppRun.idle(rounds)
    }

    private fun shown(view: View) = view.visibility == View.VISIBLE

    /** Visible bottom-bar actions: edit, copy, paste, save, delete. */
    private fun bar() = screen().viewBinding.run {
        // The booleans are in the order edit, copy, paste, save, delete.
        listOf(editContainer, copyContainer, pasteContainer, saveContainer, deleteContainer).map { shown(it) }
    }

    /**
     * Built from the item's left and top, so the point is in the grid's own coordinates and can be
     * used as a touch point on the grid.
     */
    private fun centre(view: View) = floatArrayOf(view.left + view.width / 2f, view.top + view.height / 2f)

    private fun tutorial() = activity.supportFragmentManager.findFragmentByTag("VideoView") as VideoView?

    /** Edits the photo at position: the second texture applied in the editor, done, then saved. */
    private fun edit(position: Int): RedactorView {
        // Taps position 2 and then position 1 in the editor's list; done applies it, and save,
        // with 20 rounds, writes the file and returns to the workspace.
        tap(grid(), position)
        click(screen().viewBinding.editContainer, 20)
        val editor = current() as RedactorView
        tap(editor.viewBinding.redactors, 2, 1)
        click(editor.viewBinding.done)
        click(editor.viewBinding.save, 20)
        return editor
    }

    @Test
    fun aReopenedPhotoGetsBackTheToolsOfItsChain() {
        start(photo("a.jpg"))
        tap(grid(), 0)
        click(screen().viewBinding.editContainer, 20)
        var editor = current() as RedactorView
        // Scrolls the tool list first so that a holder exists at position, then taps it.
        fun tool(position: Int) = editor.viewBinding.redactors.run {
            scrollToPosition(position)
            AppRun.idle(2)
            tap(this, position)
        }
        // Stamp, texture, light leak; then the stamp is closed.
        for (position in listOf(5, 2, 1)) {
            tool(position)
            // Every tool but the stamp picks the item at 1 before done; the stamp is applied with
            // nothing picked.
            if (position != 5) tool(1)
            click(editor.viewBinding.done)
        }
        // Reopening the stamp and closing it with closeTool drops it from the chain before the
        // save.
        tool(5)
        click(editor.viewBinding.closeTool)
        click(editor.viewBinding.save, 20)
        tap(grid(), 0)
        click(screen().viewBinding.editContainer, 20)
        editor = current() as RedactorView
        // On reopening, only texture and light leak are in the chain, in the order applied.
        assertEquals(listOf(editor.filterTexture, editor.filterOverLight), editor.filtersAll)
        tool(5)
        // Opening the stamp again adds the date filter third.
        assertEquals(editor.filterDate, editor.filtersAll[2])
    }

    /** Adds photos through the add button and the gallery's check marks. */
    private fun add(vararg positions: Int) {
        // 20 rounds to navigate to the gallery; done then stores the picks and returns.
        click(screen().viewBinding.add, 20)
        val gallery = current() as GalleryInternalView
        tap(gallery.viewBinding.galleries, *positions)
        click(gallery.viewBinding.done, 20)
    }

    @Test
    fun gridShowsStoredPhotosNewestFirstAndSelectsOne() {
        val (a, b, c) = listOf("a", "b", "c").map { photo("$it.jpg") }
        val screen = start(a, b, c)
        // Three columns, newest first: rows a, b, c show as c, b, a.
        assertEquals(3, (grid().layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf(c.path, b.path, a.path), shownPhotos().map { it.path })

        tap(grid(), 1)
        assertTrue(checked(grid(), 1))
        // With one photo picked, edit, save and delete show, copy and paste stay hidden, and add
        // is hidden too.
        assertEquals(listOf(true, false, false, true, true), bar())
        assertFalse(shown(screen.viewBinding.add))
        // The tapped position is kept in default preferences under KEY_PREVIOUS_POSITION.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("KEY_PREVIOUS_POSITION", -1))

        // A second tap on the same photo deselects it.
        tap(grid(), 1)
        assertFalse(checked(grid(), 1))
        assertEquals(listOf(false, false, false, false, false), bar())
        assertTrue(shown(screen.viewBinding.add))
    }

    @Test
    fun checkButtonSelectsSeveralAndDeclineClears() {
        val screen = start(photo("a.jpg"), photo("b.jpg"), photo("c.jpg"))
        // Check turns on multi-select.
        click(screen.viewBinding.check)
        tap(grid(), 0, 2)
        // The decline container's first child shows how many are picked.
        val count = screen.viewBinding.declineContainer.getChildAt(0) as TextView
        assertEquals("2", count.text.toString())
        assertTrue(shown(screen.viewBinding.declineContainer))
        assertFalse(shown(screen.viewBinding.check))
        // Edit needs exactly one photo; save and delete take several.
        assertEquals(listOf(false, false, false, true, true), bar())

        // Decline clears the selection, sets the count back to 0 and shows check again.
        click(screen.viewBinding.decline)
        assertEquals("0", count.text.toString())
        assertTrue(shown(screen.viewBinding.check))
        assertFalse(shown(screen.viewBinding.declineContainer))
        assertFalse(checked(grid(), 0))
        assertEquals(listOf(false, false, false, false, false), bar())
    }

    @Test
    fun addStoresPhotosPickedInAnAlbum() {
        // Four photos in three folders: two different folders are named trip, one holding p2 and
        // p3, and the one under old holding p4.
        photo("p1.jpg")
        photo("old/trip/p4.jpg")
        val trip = listOf(photo("trip/p2.jpg"), photo("trip/p3.jpg"))
        start()
        click(screen().viewBinding.add, 20)
        val gallery = current() as GalleryInternalView
        val photosGrid = gallery.viewBinding.galleries
        // All four photos show before albums are opened, and done stays hidden until one is
        // picked.
        assertEquals(4, photosGrid.adapter!!.itemCount)
        assertFalse(shown(gallery.viewBinding.done))

        // Tapping the title switches the grid to the album list.
        click(gallery.viewBinding.title)
        assertEquals("Albums", gallery.viewBinding.title.text.toString())
        // Two folders are named trip: the album opened shows the photos its count counted.
        val album = (0 until photosGrid.adapter!!.itemCount).map { item(photosGrid, it) }
            .first { it.findViewById<TextView>(R.id.name).text == "trip" && it.findViewById<TextView>(R.id.count).text == "2" }
        click(album)
        assertEquals(2, photosGrid.adapter!!.itemCount)
        tap(photosGrid, 0, 1)
        assertTrue(checked(photosGrid, 0))
        assertTrue(shown(gallery.viewBinding.done))

        click(gallery.viewBinding.done, 20)
        assertEquals(R.id.mainViewSecond, activity.navController!!.currentDestination!!.id)
        // Only the two photos from the trip album are stored.
        assertEquals(trip.map { it.path }.toSet(), rows().map { it.path }.toSet())
        assertEquals(2, grid().adapter!!.itemCount)
    }

    @Test
    fun cameraPhotoIsStoredAtOnce() {
        start()
        click(screen().viewBinding.add, 20)
        // The camera button starts the capture intent for a result, with an output Uri.
        click((current() as GalleryInternalView).viewBinding.camera, 8)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes a JPEG to the output Uri the intent named, then delivers RESULT_OK.
        activity.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        AppRun.idle(20)
        // One row is stored with a non-empty file, without going through the gallery's done.
        assertEquals(1, rows().size)
        assertTrue(File(rows()[0].path!!).length() > 0)
    }

    @Test
    fun editStoresTheResizedResult() {
        // 4200 wide; the stored result comes back 4080 wide.
        val wide = photo("wide.jpg", width = 4200)
        start(photo("a.jpg"), wide)
        // Position 0 is the newest, the wide photo, which is row 2.
        assertEquals(wide.path, edit(0).imagex!!.path)
        val row = rows().first { it.id == 2 }
        assertTrue(row.hasfilter!!)
        // The edited result goes to the Pictures folder under the app's external files, not the
        // public one.
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), File(row.path!!).parentFile)
        assertEquals(4080, BitmapFactory.decodeFile(row.path).width)
        // The edited photo keeps its place in the grid, with the editor's filters.
        val shownItem = shownPhotos()[0]
        assertEquals(row.path, shownItem.path)
        assertEquals(1, shownItem.filterGroup!!.filters.size)
    }

    @Test
    fun copiedStyleIsPastedOntoSeveral() {
        val screen = start(photo("a.jpg", Color.RED), photo("b.jpg", Color.GREEN), photo("c.jpg", Color.BLUE))
        // The grid is c, b, a, so position 1 is b (green), row 2.
        edit(1)
        tap(grid(), 1)
        assertTrue(shown(screen().viewBinding.copyContainer))
        click(screen().viewBinding.copyContainer)
        assertEquals("Style copied", ShadowToast.getTextOfLatestToast())
        val copied = shownPhotos()[1]

        // Multi-select c and a at 0 and 2, then paste, with 40 rounds for both renders.
        click(screen().viewBinding.check)
        tap(grid(), 0, 2)
        assertTrue(shown(screen().viewBinding.pasteContainer))
        click(screen().viewBinding.pasteContainer, 40)

        assertEquals("Style pasted", ShadowToast.getTextOfLatestToast())
        val pasted = rows().filter { it.id != 2 }
        assertTrue(pasted.all { it.hasfilter!! })
        // Each pasted row gets a new file of its own.
        assertNotEquals(pasted[0].path, pasted[1].path)
        // Each row holds its own photo (the host GPU renders unfiltered): c (blue) then a (red).
        assertEquals(listOf(true, false), pasted.map { Color.blue(BitmapFactory.decodeFile(it.path).getPixel(5, 5)) > 128 })
        val items = shownPhotos()
        // Both pasted items carry the same filter group, texture and texture position as b.
        listOf(0, 2).forEach {
            assertEquals(copied.filterGroup, items[it].filterGroup)
            assertEquals(copied.tooltexture, items[it].tooltexture)
            assertEquals(copied.filterTexturePosition, items[it].filterTexturePosition)
        }
    }

    @Test
    fun deleteRemovesTheSelectedRows() {
        val b = photo("b.jpg")
        val screen = start(photo("a.jpg"), b, photo("c.jpg"))
        click(screen.viewBinding.check)
        // Positions 0 and 2 are c and a, which leaves only b.
        tap(grid(), 0, 2)
        click(screen.viewBinding.deleteContainer)
        assertEquals(listOf(b.path), rows().map { it.path })
        assertEquals(1, grid().adapter!!.itemCount)
    }

    @Test
    fun saveExportsOneToSaveViewAndSeveralWithFilesSaved() {
        val screen = start(photo("a.jpg"), photo("b.jpg"), photo("c.jpg"))
        // The editor opened and left with back: the workspace's view is made anew.
        tap(grid(), 0)
        click(screen.viewBinding.editContainer, 20)
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        // The same fragment instance is back after the back press.
        assertSame(screen, screen())
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        tap(grid(), 0)
        // One photo saves and shows SaveView, with home hidden because it came from the workspace.
        click(screen.viewBinding.saveContainer, 20)
        val saveView = activity.supportFragmentManager.findFragmentByTag("SaveView") as SaveView
        assertFalse(shown(saveView.viewBinding.home))
        assertEquals(1, pictures.listFiles()!!.size)
        saveView.dismiss()

        click(screen.viewBinding.check)
        // Two more, b and a: no SaveView but a Files Saved dialog, and Pictures now holds three
        // files.
        tap(grid(), 1, 2)
        click(screen.viewBinding.saveContainer, 20)
        assertEquals("Files Saved", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        assertEquals(3, pictures.listFiles()!!.size)
        // Each save's progress dialog is gone when it ends.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
    }

    @Test
    fun tutorialsPlayOnceAfterTheFirstEditAndAfterAddingSeveral() {
        // p1 and p2 are only in the folder, for add to pick.
        photo("p1.jpg")
        photo("p2.jpg")
        start(photo("a.jpg"))
        edit(0)
        // 60 rounds for the tutorial dialog to come up after the edit.
        AppRun.idle(60)
        val first = tutorial()!!
        // The first tutorial plays the raw first_tutorial video.
        assertEquals("android.resource://${activity.packageName}/${R.raw.first_tutorial}", shadowOf(first.viewBinding.player).videoURIString)
        // Off screen and back, the tutorial plays on.
        controller.pause().resume()
        assertTrue(first.viewBinding.player.isPlaying)
        click(first.viewBinding.close)
        // A second edit brings no tutorial.
        edit(0)
        AppRun.idle(60)
        assertNull(tutorial())

        // Adding two photos brings the second tutorial, titled with the feed string.
        add(0, 1)
        AppRun.idle(60)
        val second = tutorial()!!
        assertEquals(activity.getString(R.string.feed), second.viewBinding.title.text.toString())
        assertEquals("android.resource://${activity.packageName}/${R.raw.second_tutorial}", shadowOf(second.viewBinding.player).videoURIString)
        click(second.viewBinding.close)
        add(0, 1)
        AppRun.idle(60)
        assertNull(tutorial())
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // Both flags default to true, and by now both are false.
        assertFalse(preferences.getBoolean("KEY_FIRST_TUTORIAL", true) || preferences.getBoolean("KEY_SECOND_TUTORIAL", true))
    }

    /** Long-presses the photo at from and drags it a little past the centre of the photo at to. */
    private fun drag(from: Int, to: Int) {
        val grid = grid()
        val start = centre(item(grid, from))
        // A little past the centre of the photo below, so the dragged one passes its edge.
        val end = centre(item(grid, to))
        end[1] += 20f
        // One down time is shared by every event in the gesture.
        val down = SystemClock.uptimeMillis()
        // Each event goes straight to the grid and is followed by two rounds.
        fun touch(action: Int, x: Float, y: Float) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            AppRun.idle(2)
        }
        touch(MotionEvent.ACTION_DOWN, start[0], start[1])
        // Held past the long-press timeout, then dragged down one row.
        AppRun.idle(12)
        // Six equal steps from start to end; step 3, for example, is halfway.
        for (step in 1..6) touch(MotionEvent.ACTION_MOVE, start[0] + (end[0] - start[0]) * step / 6, start[1] + (end[1] - start[1]) * step / 6)
        touch(MotionEvent.ACTION_UP, end[0], end[1])
        AppRun.idle()
    }

    @Test
    fun dragMovesAPhotoAndStoresTheOrder() {
        val (a, b, c, d) = listOf("a", "b", "c", "d").map { photo("$it.jpg") }
        start(a, b, c, d)
        // The grid starts d, c, b, a; d is dragged past a to the last slot, giving c, b, a, d, and
        // the store keeps that order.
        drag(0, 3)
        assertEquals(listOf(c, b, a, d).map { it.path }, shownPhotos().map { it.path })
        assertEquals(listOf(c, b, a, d).map { it.path }, rows().map { it.path })
    }

    @Test
    fun anEditedPhotoKeepsTheSlotItWasDraggedTo() {
        val (a, b, c, d) = listOf("a", "b", "c", "d").map { photo("$it.jpg") }
        start(a, b, c, d)
        // Edits d, the newest, before the drag moves it to the last slot.
        edit(0)
        drag(0, 3)
        // Editing another photo reloads the grid, which puts the edited ones back at their slots.
        edit(1)
        val stored = rows().map { it.path }
        // c and a, which were not edited, hold slots 0 and 2.
        assertEquals(listOf(c.path, a.path), listOf(stored[0], stored[2]))
        assertEquals(stored, shownPhotos().map { it.path })
        // A fresh activity on the same store shows the same order.
        activity = AppRun.start(photos.root, homeType = "New").get()
        assertEquals(stored, shownPhotos().map { it.path })
    }
}
