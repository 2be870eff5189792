/*
 * Robolectric tests that drive the photo editor through AppRun and check what each tool does to
 * the editor's GPUImage filter chain (filtersAll). Each test starts the app on a temporary folder
 * holding one generated photo and opens that photo. It then taps rows of the editor's tool
 * RecyclerView, presses done, closeTool or undo, and asserts on the chain, on view state and on
 * the paths the theme server was asked for. Helpers turn list positions into taps, values into
 * finger drags on the seek bar and names into reflected filter fields. AppRun.idle runs after
 * every action so queued work finishes before the asserts, and the static theme server is torn
 * down after each test.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import host.AppRun
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.LocalRepositoryImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.Corner
import photoeditor.oldfilter.retroeffect.vintagecamera.widget.Filters

@RunWith(RobolectricTestRunner::class)
class EditorToolsTest {
    /**
     * A fresh folder per test serves as the photos root that AppRun.start scans.
     */
    @get:Rule
    val photos = TemporaryFolder()

    // Surefire runs in app/; the theme packs are in stubs/host/themes of the repository.
    private val themes = File(System.getProperty("user.dir")).resolve("../stubs/host/themes")
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * themeServer is static on AppRun, so without this a later test would find the previous test's
     * server and request list. The api.base.url property is cleared for the same reason.
     */
    @After
    fun stopServer() {
        AppRun.themeServer?.stop()
        AppRun.themeServer = null
        System.clearProperty("api.base.url")
    }

    /** The real start on a 300x200 photo, waits for the theme pack when served, then taps the photo. */
    private fun openEditor(themes: File? = null): RedactorView {
        // The photo is written only once per test, so a second openEditor call in one test reuses
        // it. Its 300x200 size makes it landscape, which the date stamp's size and text ratio
        // asserts rely on.
        if (!File(photos.root, "photo.jpg").exists()) File(photos.root, "photo.jpg").outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // get() blocks until AppRun hands back the started activity.
        val activity = AppRun.start(photos.root, themes = themes).get()
        // With a theme folder the server sees one request during start, so later awaitRequests
        // counts go on from 1.
        if (themes != null) awaitRequests(1)
        return AppRun.openFirstPhoto(activity)
    }

    /**
     * Scrolling first makes the RecyclerView bind the holder. The !! fails the test if that
     * position still has no laid-out view after two idle rounds.
     */
    private fun row(editor: RedactorView, position: Int): View {
        editor.viewBinding.redactors.scrollToPosition(position)
        AppRun.idle(2)
        return editor.viewBinding.redactors.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tap(editor: RedactorView, position: Int) {
        row(editor, position).performClick()
        AppRun.idle()
    }

    /** Drags the slider (range min..max) to value, as a finger would. */
    private fun slide(editor: RedactorView, min: Int, max: Int, value: Int) {
        // The thumb is taken to sit 10 dp in from each end. A value maps linearly into the track
        // between radius and width minus radius. For example, with width 400 px, density 1 and
        // range 0..7, value 6 gives x = 10 + 380 * 6 / 7 ≈ 335.7.
        val bar = editor.viewBinding.seekBar
        val radius = 10 * bar.resources.displayMetrics.density
        val x = radius + (bar.width - 2 * radius) * (value - min) / (max - min)
        val time = SystemClock.uptimeMillis()
        // DOWN and UP are sent at the same point and time, so the bar jumps to x without any move
        // events.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 5f, 0))
        AppRun.idle(1)
    }

    /** A value GPUImage keeps for its shader (it has no getters). */
    private fun value(filter: GPUImageFilter, name: String) =
        filter.javaClass.getDeclaredField(name).apply { isAccessible = true }.getFloat(filter)

    /**
     * Checks that a theme group was built from its unpacked files. The first filter must be a
     * lookup filter whose table bitmap is 512 wide, and every two-input filter must have its
     * second image set.
     */
    private fun groupFilesLoaded(filters: List<GPUImageFilter>) {
        assertTrue(filters[0] is GPUImageLookupFilter)
        assertEquals(512, (filters[0] as GPUImageLookupFilter).bitmap.width)
        filters.filterIsInstance<GPUImageTwoInputFilter>().forEach { assertTrue(it.bitmap != null) }
    }

    /**
     * Polls up to 100 single idle rounds while fewer than count requests have arrived, then drains
     * the looper. The exact assert fails on extra requests as well as missing ones.
     */
    private fun awaitRequests(count: Int) {
        repeat(100) { if (AppRun.themeServer!!.requests.size < count) AppRun.idle(1) }
        AppRun.idle()
        assertEquals(count, AppRun.themeServer!!.requests.size)
    }

    @Test
    fun missingThemeDownloadsShowsProgressAppliesAndRandomRebuilds() {
        val editor = openEditor(themes)
        // Adjustments (tool 4), item 0, then done: the chain holds only the brightness filter,
        // which single() checks.
        tap(editor, 4)
        tap(editor, 0)
        editor.viewBinding.done.performClick()
        val brightness = editor.filtersAll.single()
        // Tool 0 opens the themes list of 24 rows; row 1 is a theme whose pack is not on the
        // device yet.
        tap(editor, 0)
        val list = editor.viewBinding.redactors
        assertEquals(24, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, row(editor, 1).findViewById<View>(R.id.dowland).visibility)

        row(editor, 1).performClick()
        // A layout pass before the server's answer is handled: the theme's row shows progress, the list waits.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        val downloading = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, downloading.findViewById<View>(R.id.progress).visibility)
        assertEquals(View.GONE, downloading.findViewById<View>(R.id.dowland).visibility)
        assertFalse(editor.viewModel.recyclerViewEnabled.value!!)

        // The second request is the pack for row 1. Its files land in the app's external files
        // folder, and the new theme group goes after brightness.
        awaitRequests(2)
        assertEquals("/applications/retrocam/new_themes/2.zip", AppRun.themeServer!!.requests[1])
        assertTrue(File(app.getExternalFilesDir(null), "2/lookup_2.png").isFile)
        assertTrue(editor.viewModel.recyclerViewEnabled.value!!)
        assertEquals(listOf(brightness, editor.filterThemes), editor.filtersAll)
        groupFilesLoaded(editor.filterThemes!!.filters)
        assertEquals(View.GONE, row(editor, 1).findViewById<View>(R.id.progress).visibility)

        val first = editor.filterThemes
        // The random button builds a new group that takes the old theme's slot instead of adding
        // one.
        row(editor, 1).findViewById<View>(R.id.changeTheme).performClick()
        AppRun.idle()
        assertNotSame(first, editor.filterThemes)
        assertEquals(listOf(brightness, editor.filterThemes), editor.filtersAll)
        groupFilesLoaded(editor.filterThemes!!.filters)

        // Another missing theme, downloaded while one is applied, takes its slot.
        row(editor, 2).performClick()
        awaitRequests(3)
        assertEquals("/applications/retrocam/new_themes/3.zip", AppRun.themeServer!!.requests[2])
        assertEquals(listOf(brightness, editor.filterThemes), editor.filtersAll)
        // Closing the adjustments moves the theme up; opened again, it keeps its single slot.
        editor.viewBinding.done.performClick()
        tap(editor, 4)
        editor.viewBinding.closeTool.performClick()
        tap(editor, 0)
        assertEquals(listOf(editor.filterThemes), editor.filtersAll)

        // Every theme builds its group from the files of its pack, once the packs are unpacked.
        themes.listFiles { file -> file.name != "Thumbs.zip" }!!.forEach { zip ->
            ZipInputStream(zip.inputStream()).use { entries ->
                generateSequence { entries.nextEntry }.forEach {
                    val file = File(app.getExternalFilesDir(null), it.name)
                    if (it.isDirectory) file.mkdirs() else file.outputStream().use { out -> entries.copyTo(out) }
                }
            }
        }
        // createTheme is called directly for each position, outside any tap, against the open
        // photo and the header image.
        for (position in 0 until 24)
            groupFilesLoaded(Filters.createTheme(position, app, editor.imagex!!.path!!, editor.viewBinding.headerImage).filters)
    }

    @Test
    fun aFailedThemeDownloadOffersItAgainAndAPackWithoutFolderEntriesUnpacks() {
        // The served folder holds only Thumbs.zip, so the pack requested for row 1 is not there
        // and the download fails.
        val served = photos.newFolder()
        File(themes, "Thumbs.zip").copyTo(File(served, "Thumbs.zip"))
        val editor = openEditor(served)
        tap(editor, 0)
        row(editor, 1).performClick()
        awaitRequests(2)
        // After the failure the list is enabled again, the row offers the download again and no
        // theme is applied.
        assertTrue(editor.viewModel.recyclerViewEnabled.value!!)
        assertEquals(View.VISIBLE, row(editor, 1).findViewById<View>(R.id.dowland).visibility)
        assertNull(editor.filterThemes)

        // The pack's files, without the entries of their folders.
        ZipInputStream(File(themes, "2.zip").inputStream()).use { entries ->
            ZipOutputStream(File(served, "2.zip").outputStream()).use { out ->
                generateSequence { entries.nextEntry }.filter { !it.isDirectory }.forEach {
                    out.putNextEntry(ZipEntry(it.name))
                    entries.copyTo(out)
                }
            }
        }
        // The third request gets the rebuilt pack, and the theme becomes the only filter in the
        // chain.
        row(editor, 1).performClick()
        awaitRequests(3)
        assertEquals(listOf(editor.filterThemes), editor.filtersAll)
        groupFilesLoaded(editor.filterThemes!!.filters)
    }

    @Test
    fun dateButtonRedrawsTheStampWithThePickedDate() {
        val editor = openEditor()
        // Tool 5 is the date stamp. It starts with today's date in the dd MM yy pattern and puts
        // its filter last in the chain.
        tap(editor, 5)
        val options = editor.watermarkOptions!!
        assertEquals(SimpleDateFormat("dd MM yy").format(Date()), options.dateString)
        assertSame(editor.filterDate, editor.filtersAll.last())
        val stamp = editor.filterDate.bitmap

        // Item 1 opens the date picker dialog fragment.
        tap(editor, 1)
        val fragments = editor.requireActivity().supportFragmentManager
        val chooseDate = fragments.findFragmentByTag(ChooseDate.TAG) as ChooseDate
        // DatePicker months count from 0, so (2020, 1, 3) is 3 February 2020. It is formatted as
        // "03 02 20", which redraws the stamp into a new bitmap.
        chooseDate.viewBinding.timePicker.updateDate(2020, 1, 3)
        chooseDate.viewBinding.done.performClick()
        AppRun.idle()
        assertNull(fragments.findFragmentByTag(ChooseDate.TAG))
        assertEquals("03 02 20", options.dateString)
        assertNotSame(stamp, editor.filterDate.bitmap)
    }

    /** Where the drawn text lies on the transparent stamp, as a Corner name. */
    private fun corner(stamp: Bitmap): String {
        // All pixels are read row by row, so index / width gives the row and index % width the
        // column.
        val pixels = IntArray(stamp.width * stamp.height).also { stamp.getPixels(it, 0, stamp.width, 0, 0, stamp.width, stamp.height) }
        val drawn = pixels.indices.filter { Color.alpha(pixels[it]) != 0 }
        // Returns low when every drawn value lies in the first half, high when every one lies in
        // the second half, else MIDDLE. For text in rows 150..190 and columns 10..80 of a 300x200
        // stamp, this gives BOTTOM_LEFT. With no drawn pixel, max() throws and the test fails.
        fun side(values: List<Int>, size: Int, low: String, high: String) =
            if (values.max() < size / 2) low else if (values.min() >= size / 2) high else "MIDDLE"
        return side(drawn.map { it / stamp.width }, stamp.height, "TOP", "BOTTOM") + "_" +
            side(drawn.map { it % stamp.width }, stamp.width, "LEFT", "RIGHT")
    }

    @Test
    fun dateStampStyleCornerAndSize() {
        val editor = openEditor()
        tap(editor, 5)
        val options = editor.watermarkOptions!!
        // The stamp's colour is one of these eight resource colours.
        val colours = listOf(R.color.pomegranate80, R.color.fantasy80, R.color.your_pink80, R.color.orange_peel80,
            R.color.pomegranate40, R.color.fantasy40, R.color.your_pink40, R.color.orange_peel40).map { app.getColor(it) }
        assertTrue(options.textColor in colours)
        // Landscape photo: the text is the slider's share (4 of 100) of the width, over 1.5.
        assertEquals(0.04f / 1.5f, options.textSizeToWidthRatio, 1e-6f)
        // The stamp bitmap has the photo's 300x200 size, and its text starts at BOTTOM_LEFT.
        assertEquals(listOf(300, 200), editor.filterDate.bitmap.let { listOf(it.width, it.height) })
        assertEquals(Corner.BOTTOM_LEFT.name, corner(editor.filterDate.bitmap))

        // Each tap on item 3 moves to the next corner. From BOTTOM_LEFT the order is BOTTOM_RIGHT,
        // TOP_RIGHT, then back to BOTTOM_LEFT, and each move redraws the stamp there.
        for (expected in listOf(Corner.BOTTOM_RIGHT, Corner.TOP_RIGHT, Corner.BOTTOM_LEFT)) {
            tap(editor, 3)
            assertEquals(expected, options.corner)
            assertEquals(expected.name, corner(editor.filterDate.bitmap))
        }

        val stamp = editor.filterDate.bitmap
        // Item 0 picks a colour again from the same set and redraws the stamp into a new bitmap.
        tap(editor, 0)
        assertTrue(options.textColor in colours)
        assertNotSame(stamp, editor.filterDate.bitmap)

        // Item 2 shows the size slider, whose range is 0..7. Value 6 is stored as dateProgress and
        // gives 0.06 of the width, over 1.5 for landscape.
        tap(editor, 2)
        assertEquals(View.VISIBLE, editor.viewBinding.seekBar.visibility)
        slide(editor, 0, 7, 6)
        assertEquals(6, editor.viewModel.dateProgress.value)
        assertEquals(0.06f / 1.5f, options.textSizeToWidthRatio, 1e-6f)
        // Below 3 the size stays at that of 2 (and is not made smaller for landscape).
        slide(editor, 0, 7, 1)
        assertEquals(0.02f, options.textSizeToWidthRatio, 1e-6f)
        // A second tap on item 2 hides the slider again.
        tap(editor, 2)
        assertEquals(View.GONE, editor.viewBinding.seekBar.visibility)

        // Closed, then opened again after another tool: the stamp comes back beside that tool's filter.
        editor.viewBinding.closeTool.performClick()
        // Brightness is added and confirmed after the stamp was closed. Reopening the date tool
        // puts the stamp's screen blend after it.
        tap(editor, 4)
        tap(editor, 0)
        editor.viewBinding.done.performClick()
        tap(editor, 5)
        assertEquals(listOf("GPUImageBrightnessFilter", "GPUImageScreenBlendFilter"), editor.filtersAll.map { it.javaClass.simpleName })
    }

    /** The chain by tool: "FilterGroup" (theme), "ScreenBlend" (stamp, texture, light leak), "Brightness"... */
    private fun chain(editor: RedactorView) = editor.filtersAll.map { it.javaClass.simpleName.removePrefix("GPUImage").removeSuffix("Filter") }

    /**
     * A long click on the photo, followed by the finger's release at (5, 5), which the view gets
     * as a plain UP event.
     */
    private fun hold(editor: RedactorView) {
        editor.viewBinding.headerImage.performLongClick()
        editor.viewBinding.headerImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    @Test
    fun holdingThePhotoInsideThemesOrDatePutsTheirFilterBackInItsSlot() {
        // Builds the chain in order: a downloaded theme, then a confirmed stamp, then confirmed
        // brightness.
        val editor = openEditor(themes)
        tap(editor, 0)
        row(editor, 1).performClick()
        awaitRequests(2)
        editor.viewBinding.done.performClick()
        tap(editor, 5)
        editor.viewBinding.done.performClick()
        tap(editor, 4)
        tap(editor, 0)
        editor.viewBinding.done.performClick()
        val stamp = editor.filterDate
        tap(editor, 0)
        hold(editor)
        // A random theme then replaces the theme in its slot, not the stamp.
        row(editor, 1).findViewById<View>(R.id.changeTheme).performClick()
        AppRun.idle()
        // Each filter keeps the slot of its first use: theme, stamp, brightness. After the hold,
        // the new random theme still lands at index 0.
        assertEquals(listOf("FilterGroup", "ScreenBlend", "Brightness"), chain(editor))
        assertEquals(listOf(editor.filterThemes, stamp), editor.filtersAll.take(2))
        editor.viewBinding.done.performClick()
        // Holding inside the date tool keeps the same stamp filter at index 1.
        tap(editor, 5)
        hold(editor)
        assertEquals(listOf("FilterGroup", "ScreenBlend", "Brightness"), chain(editor))
        assertSame(editor.filterDate, editor.filtersAll[1])
    }

    @Test
    fun anAdjustmentKeepsItsSlotAfterAnotherToolIsClosedOrItIsUndone() {
        val editor = openEditor()
        // Confirms tool 2, then brightness from adjustments, then tool 1, one after another.
        for (tool in listOf(2, 4, 1)) {
            tap(editor, tool)
            if (tool == 4) tap(editor, 0)
            editor.viewBinding.done.performClick()
        }
        // Tool 2 is opened and closed without done before the adjustments are opened again.
        tap(editor, 2)
        editor.viewBinding.closeTool.performClick()
        tap(editor, 4)
        tap(editor, 0)
        // Vibrance (item 3) is added while the adjustments are open, after the filters already
        // there.
        tap(editor, 3)
        assertEquals(listOf("Brightness", "ScreenBlend", "Vibrance"), chain(editor))
        editor.viewBinding.done.performClick()
        // Undo after done takes the vibrance away again.
        editor.viewBinding.backaward.performClick()
        // The undone vibrance comes back at the end.
        tap(editor, 4)
        tap(editor, 3)
        assertEquals(listOf("Brightness", "ScreenBlend", "Vibrance"), chain(editor))
        // Holding the photo inside the adjustments puts them back into their slots.
        hold(editor)
        assertEquals(listOf("Brightness", "ScreenBlend", "Vibrance"), chain(editor))
    }

    @Test
    fun adjustmentSlidersSetTheirFilterValues() {
        val editor = openEditor()
        tap(editor, 4)
        // Item (= its filter's slot: first used in order), slider range and value, then fields and
        // the values the code gives them.
        val cases = listOf(
            listOf(0, -100, 100, 50, "brightness", 0.15f),
            listOf(1, -100, 100, 50, "contrast", 2.05f),
            listOf(2, -100, 100, 100, "highlights", 1f, "shadows", 1f),
            listOf(3, -100, 100, 100, "vibrance", 0.5f),
            listOf(4, -100, 100, -100, "saturation", 0f),
            listOf(5, -100, 100, 100, "temperature", 9000f),
            listOf(5, -100, 100, 0, "temperature", 5000f),
            listOf(6, 0, 100, 100, "sharpness", 0.6f),
            listOf(7, 0, 100, 50, "vignetteStart", -0.5f, "vignetteEnd", 1.5f),
            listOf(7, 0, 100, 1, "vignetteStart", -0.01f, "vignetteEnd", 3f))
        for (case in cases) {
            tap(editor, case[0] as Int)
            slide(editor, case[1] as Int, case[2] as Int, case[3] as Int)
            // Reads pairs from index 4 on. The item number doubles as the chain index, which holds
            // only because items 0..7 are first used in that order here. case.toString() names the
            // failing case.
            for (i in 4 until case.size step 2)
                assertEquals(case.toString(), case[i + 1] as Float, value(editor.filtersAll[case[0] as Int], case[i] as String), 1e-4f)
        }
        // Each adjustment has one slot in the chain, in the order first used.
        assertEquals(listOf("Brightness", "Contrast", "HighlightShadow", "Vibrance", "Saturation", "WhiteBalance", "Sharpen", "Vignette"),
            editor.filtersAll.map { it.javaClass.simpleName.removePrefix("GPUImage").removeSuffix("Filter") })
        // The item shows the value its slider holds.
        assertEquals("50", row(editor, 0).findViewById<TextView>(R.id.progress).text)
    }

    @Test
    fun instagramUnlockOpensInstagramStoresTheFlagAndUnlocksTheFilters() {
        // The phone has Instagram: its launcher activity answers.
        val instagram = ComponentName("com.instagram.android", "com.instagram.android.Launcher")
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(instagram) }
            .addIntentFilterForActivity(instagram, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val editor = openEditor()
        // The filter list has 72 rows, and rows 10..19 show the lock mark.
        assertEquals((10..19).toList(), lockedRows(editor))
        val chain = editor.filtersAll.toList()

        // Tapping a locked filter leaves the chain as it was and opens the unlock dialog.
        tap(editor, 10)
        assertEquals(chain, editor.filtersAll)
        val fragments = editor.requireActivity().supportFragmentManager
        (fragments.findFragmentByTag("InstagramView") as InstagramView).viewBinding.done.performClick()
        AppRun.idle()

        assertNull(fragments.findFragmentByTag("InstagramView"))
        // Done closes the dialog, launches the package, stores false under KEY_INSTAGRAM and
        // removes every lock mark.
        assertEquals("com.instagram.android", shadowOf(editor.requireActivity()).nextStartedActivity.component!!.packageName)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(LocalRepositoryImpl.KEY_INSTAGRAM, true))
        assertEquals(emptyList<Int>(), lockedRows(editor, false))
        // The next start keeps them unlocked.
        assertEquals(emptyList<Int>(), lockedRows(openEditor()))
    }

    /** Opens the filters from the tool strip (when not open); gives the rows around 11-20 that show the lock. */
    private fun lockedRows(editor: RedactorView, open: Boolean = true): List<Int> {
        // Tool 3 opens the filter list. Pass false when that list is already showing.
        if (open) tap(editor, 3)
        assertEquals(72, editor.viewBinding.redactors.adapter!!.itemCount)
        // Scanning 8..21 also proves that the rows just outside the locked block carry no mark.
        return (8..21).filter { row(editor, it).findViewById<View>(R.id.favorit).visibility == View.VISIBLE }
    }
}
