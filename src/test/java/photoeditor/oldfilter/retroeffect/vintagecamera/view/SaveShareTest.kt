/*
 * Drives the editor's save flow under Robolectric. A gray 1200x900 JPEG is written to a temporary
 * folder, the app is started on it through AppRun, the first photo is opened, and the save button
 * brings up the SaveView dialog. The tests then check the exported file in the public Pictures
 * folder, the share chooser, closing, home navigation, and the ReviewView prompt that a delay on
 * RxJava's computation scheduler shows after saving. A TestScheduler replaces that scheduler
 * before each test and is removed after, so the tests move time by hand and then idle the main
 * looper so the prompt's fragment work is applied.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import host.AppRun
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.LocalRepositoryImpl

/**
 * Runs on Robolectric, so bitmaps, storage folders, the fragment manager and started intents all
 * work on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class SaveShareTest {
    /**
     * A fresh folder for each test holds the photo handed to AppRun.start, so no test sees
     * another's photos.
     */
    @get:Rule
    val photos = TemporaryFolder()

    // The review prompt waits on RxJava's computation clock; the test moves it.
    private val clock = TestScheduler()
    /**
     * A getter rather than a stored value, so the application is looked up when used, after the
     * runner has set up the test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Where the exported file is looked for; one save must leave exactly one file here, since the
     * test calls single() on the listing.
     */
    private val pictures get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    /**
     * Each request for the computation scheduler now gets the test clock, so delays the app
     * schedules there fire only when advanceTimeBy moves it.
     */
    @Before
    fun setClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    /**
     * Drops the handler so later tests get the normal schedulers again.
     */
    @After
    fun resetClock() = RxJavaPlugins.reset()

    /** The real start on the gallery, a 1200x900 photo opened in the editor. */
    private fun openEditor(): RedactorView {
        // The file is written and closed before the app starts, so the gallery finds a complete
        // JPEG; 1200x900 is the size the save test expects back.
        File(photos.root, "photo.jpg").outputStream().use {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val activity = AppRun.start(photos.root).get()
        return AppRun.openFirstPhoto(activity)
    }

    /**
     * Clicks save and idles the looper until the save and the dialog's transaction are done, then
     * returns the dialog found by its tag; the cast fails the test if no SaveView was shown.
     */
    private fun save(editor: RedactorView): SaveView {
        editor.viewBinding.save.performClick()
        AppRun.idle()
        return editor.requireActivity().supportFragmentManager.findFragmentByTag("SaveView") as SaveView
    }

    /**
     * A nullable cast, so it returns null while no prompt is shown, which the tests assert on.
     */
    private fun review(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentByTag("ReviewView") as ReviewView?

    private fun wait(activity: FragmentActivity, millis: Long): ReviewView? {
        // Moves the test clock by millis so any delay due by then fires, then idles twice so the
        // posted fragment work lands, and returns the prompt if it is now shown.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS)
        AppRun.idle(2)
        return review(activity)
    }

    /**
     * Defaults to true when unset; the tests see it turn false once Review is tapped, and after
     * that no prompt comes.
     */
    private fun reviewFlag() = PreferenceManager.getDefaultSharedPreferences(app).getBoolean(LocalRepositoryImpl.KEY_REVIEW, true)

    @Test
    fun saveWritesTheFullSizePhotoAndTheShareScreenSharesItAndCloses() {
        val editor = openEditor()
        val saveView = save(editor)
        // Fails unless the one save wrote exactly one file.
        val saved = pictures.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".png"))
        // Decoding only the bounds reads the size without loading pixels; the PNG keeps the full
        // 1200x900, not a preview size.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(saved.path, it) }
        assertEquals(listOf(1200, 900), listOf(size.outWidth, size.outHeight))
        // The dialog's header shows the full-size result, 1200 wide.
        assertEquals(1200, saveView.viewBinding.headerImage.drawable.intrinsicWidth)
        // Home is visible when SaveView is reached from the editor; from the workspace it is
        // hidden.
        assertEquals(View.VISIBLE, saveView.viewBinding.home.visibility)

        saveView.viewBinding.share.performClick()
        // Robolectric records each started intent and nextStartedActivity takes the oldest, so
        // each share click is read once.
        val chooser = shadowOf(editor.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("*/*", share.type)
        assertEquals(arrayListOf(Uri.fromFile(saved)), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        // Shared again, it is still the one photo.
        saveView.viewBinding.share.performClick()
        val again = shadowOf(editor.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(arrayListOf(Uri.fromFile(saved)), again.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))

        // Closing the dialog goes back to the editor, not to the gallery.
        saveView.viewBinding.close.performClick()
        AppRun.idle()
        assertNull(editor.requireActivity().supportFragmentManager.findFragmentByTag("SaveView"))
        assertEquals(R.id.redactorView, (editor.requireActivity() as MainActivity).navController!!.currentDestination!!.id)
    }

    @Test
    fun reviewPromptShowsFourSecondsAfterSavingOnlyUntilReviewed() {
        val editor = openEditor()
        val activity = editor.requireActivity()
        val saveView = save(editor)
        // Nothing at 3900 ms; 100 ms more, 4000 ms in all, brings the prompt, so the delay is four
        // seconds.
        assertNull(wait(activity, 3900))
        val prompt = wait(activity, 100)!!

        // Review clears the flag, opens the store's page for the app's own package and dismisses
        // the prompt.
        prompt.viewBinding.review.performClick()
        AppRun.idle()
        assertFalse(reviewFlag())
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(activity).nextStartedActivity.data)
        assertNull(review(activity))

        saveView.viewBinding.close.performClick()
        AppRun.idle()
        // A second save after reviewing: even 10 seconds later no prompt comes, because the flag
        // is now false.
        save(editor)
        assertNull(wait(activity, 10000))
    }

    @Test
    fun notNowOnlyDismissesWithoutAStoreTheReviewOpensTheWebPageAndHomeOpensTheGallery() {
        // The phone has a browser but no store app.
        val webPage = Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}")
        // The shadow package manager resolves only intents given resolve info here: the web page
        // gets a browser, the store Uri gets nothing.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, webPage),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "browser.Main" } })
        // With checkActivities on, starting an intent that nothing resolves throws instead of
        // being recorded, so Review must open the web page.
        shadowOf(app).checkActivities(true)
        val editor = openEditor()
        val activity = editor.requireActivity()
        val first = save(editor)
        // Not now dismisses the prompt, leaves the flag true and starts nothing.
        wait(activity, 4000)!!.viewBinding.notNow.performClick()
        AppRun.idle()
        assertNull(review(activity))
        assertTrue(reviewFlag())
        assertNull(shadowOf(activity).nextStartedActivity)

        first.viewBinding.close.performClick()
        AppRun.idle()
        val saveView = save(editor)
        // The flag is still set, so the next save prompts again, and Review now opens the web
        // page.
        wait(activity, 4000)!!.viewBinding.review.performClick()
        AppRun.idle()
        assertEquals(webPage, shadowOf(activity).nextStartedActivity.data)

        // Home dismisses SaveView and navigates to the gallery.
        saveView.viewBinding.home.performClick()
        AppRun.idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SaveView"))
        assertEquals(R.id.mainView, (activity as MainActivity).navController!!.currentDestination!!.id)
    }
}
