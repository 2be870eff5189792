/*
 * Drives the real editor on Robolectric from app start. Each test saves a grey 300x200 JPEG in a
 * temporary folder that serves as the media store and opens it from the gallery. It then taps tool
 * rows, Apply, Close, undo, redo and the slider as a user would. Results are read from the filter
 * chain (filtersAll), the preview's filter group and the overlay bitmaps, with private fields
 * reached by reflection. Rows are addressed by zero-based adapter position, and AppRun.idle runs
 * the looper after each action so its effects land before the checks.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import host.AppRun
import java.io.File
import java.nio.ByteBuffer
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter
import jp.co.cyberagent.android.gpuimage.util.Rotation
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.utils.options

/** Editor tests, each from the app's start on the gallery. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    /**
     * Annotated on the getter so JUnit finds the rule; the folder is new for each test and removed
     * after it.
     */
    @get:Rule
    val photos = TemporaryFolder()

    // Tool strip order (createTools).
    private val lightLeaks = 1
    private val textures = 2
    private val filters = 3

    private fun photo(orientation: Int = ExifInterface.ORIENTATION_NORMAL): File {
        val file = File(photos.root, "photo.jpg")
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The orientation tag is written into the saved file afterwards, since the pixels alone
        // carry none; the default leaves the photo upright.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file
    }

    /** Starts on the gallery and taps its first photo. */
    private fun openEditor(orientation: Int = ExifInterface.ORIENTATION_NORMAL): RedactorView {
        photo(orientation)
        val activity = AppRun.start(photos.root).get()
        val editor = AppRun.openFirstPhoto(activity)
        assertEquals(R.id.redactorView, activity.navController!!.currentDestination!!.id)
        return editor
    }

    private fun RedactorView.row(position: Int): View {
        // Scrolls first because only bound rows have a view holder; without that the lookup is
        // null and the !! throws.
        viewBinding.redactors.scrollToPosition(position)
        AppRun.idle(3)
        return viewBinding.redactors.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RedactorView.tap(position: Int) {
        row(position).performClick()
        AppRun.idle(3)
    }

    private fun View.click() {
        performClick()
        AppRun.idle(3)
    }

    /** Opens each tool on its first item and applies it. */
    private fun RedactorView.apply(vararg tools: Int) = tools.forEach { tap(it); viewBinding.done.click() }

    /** Touches the slider at the given fraction of its track. */
    private fun RedactorView.slide(fraction: Float) {
        val bar = viewBinding.seekBar
        val radius = 10 * resources.displayMetrics.density
        // Mirrors the slider's own mapping, inset by its 10 dp thumb radius: fraction 0.5 lands on
        // the middle of the track and 0 on its left end.
        val x = radius + (bar.width - 2 * radius) * fraction
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // DOWN then UP at one x; the slider reads only x, so the y of 5 does not matter.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 5f, 0))
        AppRun.idle(2)
    }

    /**
     * getDeclaredField sees only fields declared on the given class, not inherited ones, so a
     * superclass's field needs that class passed as type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String, type: Class<*> = javaClass): T =
        type.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /**
     * For "Texture" this reads filterTexturePosition: the tool's index in the chain, or -1 when
     * the tool is not in it.
     */
    private fun RedactorView.slot(name: String): Int = field("filter${name}Position")

    /** The filters the preview shows. */
    private fun RedactorView.preview(): List<GPUImageFilter> =
        (viewBinding.headerImage.filter as? GPUImageFilterGroup)?.filters ?: emptyList()

    /** Whether the filter's overlay shows this drawable at full opacity. */
    private fun GPUImageTwoInputFilter.shows(drawable: Int): Boolean {
        // Compares pixel for pixel with the drawable as decoded by the app's options(), so a faded
        // or different overlay fails the match.
        fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
        return bitmap.pixels().contentEquals(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().resources, drawable, options()).pixels())
    }

    /** Whether the overlay's texture coordinates are those of this rotation. */
    private fun GPUImageTwoInputFilter.turned(rotation: Rotation): Boolean =
        field<ByteBuffer>("texture2CoordinatesBuffer", GPUImageTwoInputFilter::class.java).asFloatBuffer()
            .let { b -> FloatArray(8) { b.get(it) } }.contentEquals(TextureRotationUtil.getRotation(rotation, true, true))

    @Test
    fun openingAPhotoTurnsItByItsExifAndShowsTheToolStrip() {
        // EXIF ROTATE_90 turns the 300x200 photo into a 200x300 original bitmap.
        val editor = openEditor(ExifInterface.ORIENTATION_ROTATE_90)
        val original = editor.field<Bitmap>("originalBitmap")
        assertEquals(200 to 300, original.width to original.height)
        val titles = (0 until 6).map { editor.row(it).findViewById<android.widget.TextView>(R.id.title).text.toString() }
        // The first six strip rows, in order; nothing is in the chain yet.
        assertEquals(listOf("Themes", "Light Leaks", "Textures", "Filters", "Adjust", "Date"), titles)
        assertTrue(editor.filtersAll.isEmpty())
    }

    @Test
    fun aPhotoCarryingEarlierEditsReopensWithThem() {
        val file = photo()
        val activity = AppRun.start(photos.root, homeType = "New").get()
        val lookup = GPUImageLookupFilter()
        val texture = GPUImageScreenBlendFilter()
        // As the workspace sends a photo edited before (MainViewSecond.handleRedactor).
        val edited = ImageEx(path = file.path, file = file, filterGroup = GPUImageFilterGroup(listOf(lookup, texture)),
            hasfilter = true, filterFilterPosition = 0, filterTexturePosition = 1, tooltexture = 2)
        // Opens the editor directly with the three arguments it reads, skipping the gallery tap.
        activity.navController!!.navigate(R.id.mainToRedactor, Bundle().apply {
            putParcelable("KEY_IMAGE_NAME", edited); putInt("KEY_POSITION", 0); putParcelableArrayList("KEY_LIST_GROUP", arrayListOf<ImageEx>())
        })
        AppRun.idle()
        val editor = AppRun.editorOf(activity)
        assertEquals(listOf(lookup, texture), editor.filtersAll)
        assertEquals(listOf(lookup, texture), editor.preview())
        // filterFilterPosition 0 makes the lookup the current colour filter.
        assertSame(lookup, editor.filter)
        // The texture tool reopens on the restored texture and replaces it in its slot.
        editor.tap(textures)
        // tooltexture 2 comes back as the texture strip's selected item.
        assertEquals(2, (editor.viewBinding.redactors.adapter as RedactorAdapter).toolTexture)
        editor.tap(6)
        assertEquals(listOf(lookup, texture), editor.filtersAll)
        // The same object stays in the chain with the new image: item 6 of the texture strip is
        // tex_77.
        assertTrue(texture.shows(R.drawable.tex_77))
    }

    // The filter strip renders each item's thumbnail with GPUImage.getBitmapWithFilterApplied
    // (RedactorAdapter.FilterHolderItem), offscreen through host.ShadowGPUImage.
    @Test
    fun aColourFilterGoesIntoTheChainAndTheSliderSetsItsIntensity() {
        val editor = openEditor()
        editor.tap(filters)
        assertEquals(72, editor.viewBinding.redactors.adapter!!.itemCount)
        // The tool starts with its first item applied, so a lookup filter is in the chain before
        // any tap.
        val lookup = editor.filter!!
        assertEquals(listOf<GPUImageFilter>(lookup), editor.preview())
        // Item 4 shows filter_5, and intensity starts at 1.
        editor.tap(4)
        assertTrue(lookup.shows(R.drawable.filter_5))
        assertEquals(1f, lookup.field<Float>("intensity"), 0f)
        // Half the slider's track sets intensity to 0.5.
        editor.slide(0.5f)
        assertEquals(0.5f, lookup.field<Float>("intensity"), 0f)
    }

    @Test
    fun filters11To20StayLockedWhileKeyInstagramHolds() {
        val editor = openEditor()
        editor.tap(filters)
        // Scans every row, scrolling each into view, for the visible lock mark: rows 10 to 19,
        // which are filters 11 to 20 counted from one.
        val locked = (0 until 72).filter { editor.row(it).findViewById<View>(R.id.favorit).visibility == View.VISIBLE }
        assertEquals((10..19).toList(), locked)
        // Row 12 is one of the locked rows.
        editor.tap(12)
        // Not applied: the Instagram sheet offers the unlock instead.
        assertTrue(editor.filter!!.shows(R.drawable.filter_1))
        assertNotNull(editor.requireActivity().supportFragmentManager.findFragmentByTag("InstagramView"))
    }

    @Test
    fun aTextureIsChosenFadedAndTurned() {
        val editor = openEditor()
        editor.tap(textures)
        // 31 textures; opening the tool applies the first.
        assertEquals(31, editor.viewBinding.redactors.adapter!!.itemCount)
        val texture = editor.filterTexture!!
        assertEquals(listOf<GPUImageFilter>(texture), editor.preview())
        editor.tap(2)
        assertTrue(texture.shows(R.drawable.tex_73))
        editor.slide(0.5f)
        // The slider at half sets the overlay's alpha to about 128 of 255, within 1.
        assertEquals(128f, Color.alpha(texture.bitmap.getPixel(0, 0)).toFloat(), 1f)
        // Each rotation tap turns the overlay a further 90 degrees: 270 after the first tap, 180
        // after the second.
        editor.row(2).findViewById<View>(R.id.rotation).click()
        assertTrue(texture.turned(Rotation.ROTATION_270))
        editor.row(2).findViewById<View>(R.id.rotation).click()
        assertTrue(texture.turned(Rotation.ROTATION_180))
        assertEquals(listOf<GPUImageFilter>(texture), editor.preview())
    }

    @Test
    fun aLightLeakIsChosenFadedAndTurned() {
        val editor = openEditor()
        editor.tap(lightLeaks)
        // 96 light leaks; as with textures, the tool starts with its first item in the chain.
        assertEquals(96, editor.viewBinding.redactors.adapter!!.itemCount)
        val light = editor.filterOverLight!!
        assertEquals(listOf<GPUImageFilter>(light), editor.preview())
        editor.tap(5)
        assertTrue(light.shows(R.drawable.lights_5))
        // The slider at the left end makes the overlay fully transparent.
        editor.slide(0f)
        assertEquals(0, Color.alpha(light.bitmap.getPixel(0, 0)))
        editor.row(5).findViewById<View>(R.id.rotation).click()
        assertTrue(light.turned(Rotation.ROTATION_270))
    }

    @Test
    fun closeDropsTheToolsFilterAndApplyKeepsIt() {
        val editor = openEditor()
        editor.tap(lightLeaks)
        editor.tap(2)
        // Apply keeps the light leak in the chain.
        editor.viewBinding.done.click()
        val light = editor.filterOverLight!!
        assertEquals(listOf<GPUImageFilter>(light), editor.preview())
        editor.tap(textures)
        editor.tap(1)
        // Close removes the texture picked in this tool and frees its slot, leaving the light leak
        // as it was.
        editor.viewBinding.closeTool.click()
        assertEquals(listOf<GPUImageFilter>(light), editor.filtersAll)
        assertEquals(listOf<GPUImageFilter>(light), editor.preview())
        assertEquals(-1, editor.slot("Texture"))
        // Opened again, the texture joins the light leak instead of taking its slot.
        editor.apply(textures)
        assertEquals(listOf(light, editor.filterTexture!!), editor.preview())
    }

    @Test
    fun holdingThePhotoShowsItWithoutFilters() {
        val editor = openEditor()
        editor.apply(lightLeaks, textures)
        val chain = editor.filtersAll.toList()
        val image = editor.viewBinding.headerImage
        // ACTION_UP ends the hold and restores the chain.
        fun release() = image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Held outside a tool, the preview drops the whole group.
        image.performLongClick()
        assertFalse(image.filter is GPUImageFilterGroup)
        release()
        assertEquals(chain, editor.preview())
        // Inside a tool only that tool's filter is taken off while held.
        editor.tap(lightLeaks)
        image.performLongClick()
        // With the light leak tool open, chain[1], the texture applied after it, stays shown.
        assertEquals(listOf(chain[1]), editor.preview())
        release()
        assertEquals(chain, editor.preview())
    }

    @Test
    fun undoAndRedoOnTheToolStripStepThroughTheChain() {
        val editor = openEditor()
        editor.apply(lightLeaks, textures)
        val chain = editor.filtersAll.toList()
        val back = editor.viewBinding.backaward
        val forward = editor.viewBinding.forward
        // Each back step undoes the last applied tool: first the texture, then the light leak.
        back.click()
        assertEquals(chain.take(1), editor.preview())
        back.click()
        assertTrue(editor.filtersAll.isEmpty())
        assertFalse(editor.viewBinding.headerImage.filter is GPUImageFilterGroup)
        // Back is disabled once nothing is left to undo.
        assertFalse(back.isEnabled)
        forward.click()
        assertEquals(chain.take(1), editor.preview())
        forward.click()
        assertEquals(chain, editor.preview())
        // Forward redoes in the same order and is disabled at the newest state.
        assertFalse(forward.isEnabled)
    }

    @Test
    fun undoAndRedoInsideAToolStepThroughTheChosenItems() {
        val editor = openEditor()
        editor.tap(textures)
        // Items 2 and then 5 are picked after the tool's starting item 0, so the history runs
        // tex_71, tex_73, tex_76.
        editor.tap(2)
        editor.tap(5)
        val texture = editor.filterTexture!!
        val back = editor.viewBinding.backaward
        val forward = editor.viewBinding.forward
        back.click()
        assertTrue(texture.shows(R.drawable.tex_73))
        back.click()
        assertTrue(texture.shows(R.drawable.tex_71))
        assertFalse(back.isEnabled)
        forward.click()
        assertTrue(texture.shows(R.drawable.tex_73))
        forward.click()
        assertTrue(texture.shows(R.drawable.tex_76))
        assertFalse(forward.isEnabled)
        // After redo, the view model's tooltexture matches the last item, 5.
        assertEquals(5, editor.viewModel.tooltexture.value)
        assertEquals(listOf<GPUImageFilter>(texture), editor.preview())
    }

    @Test
    fun eachToolKeepsOneSlotInTheChain() {
        val editor = openEditor()
        editor.apply(textures, lightLeaks)
        val chain = listOf(editor.filterTexture!!, editor.filterOverLight!!)
        assertEquals(chain, editor.filtersAll)
        // Apply order fixes the slots: texture at 0, light leak at 1.
        assertEquals(listOf(0, 1), listOf("Texture", "OverLight").map { editor.slot(it) })
        // Opened again, a tool replaces its own slot.
        editor.tap(textures)
        // Picking item 4 and applying replaces the texture in slot 0, and the chain keeps the same
        // objects.
        editor.tap(4)
        editor.viewBinding.done.click()
        assertEquals(chain, editor.filtersAll)
        // Closing the first tool moves the other up; reopening it keeps one copy.
        editor.tap(textures)
        editor.viewBinding.closeTool.click()
        editor.apply(lightLeaks)
        // Only the light leak is left; the texture was dropped and no second light leak was added.
        assertEquals(chain.drop(1), editor.filtersAll)
    }

    @Test
    fun backLeavesTheEditorForTheGallery() {
        val editor = openEditor()
        val activity = editor.requireActivity() as MainActivity
        editor.viewBinding.back.click()
        // Back returns to the gallery, with nothing left below it to go back to.
        assertEquals(R.id.mainView, activity.navController!!.currentDestination!!.id)
        assertNull(activity.navController!!.previousBackStackEntry)
    }
}
