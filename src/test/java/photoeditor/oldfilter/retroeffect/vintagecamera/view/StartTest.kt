/*
 * Checks which start destination the app picks from the home type AppRun starts it with. "New"
 * opens the workspace, mainViewSecond, and an empty string opens the gallery, mainView.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import host.AppRun
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photoeditor.oldfilter.retroeffect.vintagecamera.R

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val photos = TemporaryFolder()

    @Test
    fun homeTypeNewOpensTheWorkspace() {
        // A new temporary photo folder for each test; only the home type differs.
        val activity = AppRun.start(photos.root, homeType = "New").get()
        assertEquals(R.id.mainViewSecond, activity.navController!!.currentDestination!!.id)
    }

    @Test
    fun anyOtherHomeTypeOpensTheGallery() {
        val activity = AppRun.start(photos.root, homeType = "").get()
        assertEquals(R.id.mainView, activity.navController!!.currentDestination!!.id)
    }
}
