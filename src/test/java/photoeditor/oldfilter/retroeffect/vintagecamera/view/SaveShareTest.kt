package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * The share screen and the review prompt, reached by saving a workspace photo (MainViewSecond's
 * save): saving from the editor renders through GPUImage on the GL thread, which Robolectric
 * does not run.
 */
@RunWith(RobolectricTestRunner::class)
class SaveShareTest {
    @get:Rule
    val photos = TemporaryFolder()

    // The review prompt waits on RxJava's computation clock; the test moves it.
    private val clock = TestScheduler()
    private val app get() = RuntimeEnvironment.getApplication()
    private val pictures get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    @Before
    fun setClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    @After
    fun resetClock() = RxJavaPlugins.reset()

    /** The real start on the workspace, the photo added from the gallery and selected. */
    private fun startWithASelectedPhoto(): MainActivity {
        File(photos.root, "photo.jpg").outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val activity = AppRun.start(photos.root, homeType = "New").get()
        activity.findViewById<View>(R.id.add).performClick()
        AppRun.idle()
        activity.findViewById<RecyclerView>(R.id.galleries).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<View>(R.id.done).performClick()
        AppRun.idle()
        activity.findViewById<RecyclerView>(R.id.galleries).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.idle()
        return activity
    }

    private fun save(activity: MainActivity): SaveView {
        activity.findViewById<View>(R.id.saveContainer).performClick()
        AppRun.idle()
        return activity.supportFragmentManager.findFragmentByTag("SaveView") as SaveView
    }

    private fun review(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("ReviewView") as ReviewView?

    private fun wait(activity: MainActivity, millis: Long): ReviewView? {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS)
        AppRun.idle(2)
        return review(activity)
    }

    private fun reviewFlag() = PreferenceManager.getDefaultSharedPreferences(app).getBoolean(LocalRepositoryImpl.KEY_REVIEW, true)

    @Test
    fun saveViewShowsTheSavedPhotoSharesItAndCloses() {
        val activity = startWithASelectedPhoto()
        val saveView = save(activity)
        val saved = pictures.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".png"))
        assertEquals(300, saveView.viewBinding.headerImage.drawable.intrinsicWidth)
        // Home shows only after a save from the editor opened in the gallery.
        assertEquals(View.INVISIBLE, saveView.viewBinding.home.visibility)

        saveView.viewBinding.share.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("*/*", share.type)
        assertEquals(arrayListOf(Uri.fromFile(saved)), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))

        saveView.viewBinding.close.performClick()
        AppRun.idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SaveView"))
    }

    @Test
    fun reviewPromptShowsFourSecondsAfterSavingOnlyUntilReviewed() {
        val activity = startWithASelectedPhoto()
        val saveView = save(activity)
        assertNull(wait(activity, 3900))
        val prompt = wait(activity, 100)!!

        prompt.viewBinding.review.performClick()
        AppRun.idle()
        assertFalse(reviewFlag())
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(activity).nextStartedActivity.data)
        assertNull(review(activity))

        saveView.viewBinding.close.performClick()
        AppRun.idle()
        save(activity)
        assertNull(wait(activity, 10000))
    }

    @Test
    fun notNowOnlyDismissesAndWithoutAStoreTheReviewOpensTheWebPage() {
        // The phone has a browser but no store app.
        val webPage = Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, webPage),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "browser.Main" } })
        shadowOf(app).checkActivities(true)
        val activity = startWithASelectedPhoto()
        save(activity)
        wait(activity, 4000)!!.viewBinding.notNow.performClick()
        AppRun.idle()
        assertNull(review(activity))
        assertTrue(reviewFlag())
        assertNull(shadowOf(activity).nextStartedActivity)

        (activity.supportFragmentManager.findFragmentByTag("SaveView") as SaveView).viewBinding.close.performClick()
        AppRun.idle()
        val saveView = save(activity)
        wait(activity, 4000)!!.viewBinding.review.performClick()
        AppRun.idle()
        assertEquals(webPage, shadowOf(activity).nextStartedActivity.data)

        // Home (hidden on this path) dismisses the screen and opens the gallery.
        saveView.viewBinding.home.performClick()
        AppRun.idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SaveView"))
        assertEquals(R.id.mainView, activity.navController!!.currentDestination!!.id)
    }
}
