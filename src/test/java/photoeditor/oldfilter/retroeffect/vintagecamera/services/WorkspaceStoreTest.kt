/*
 * Exercises UserService's photo store through its blocking Rx calls on Robolectric. It adds,
 * lists, updates and deletes ImageEx rows, then checks how moveValues renumbers positionEdit.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.services

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import photoeditor.oldfilter.retroeffect.vintagecamera.di.ServicesModule
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

@RunWith(RobolectricTestRunner::class)
class WorkspaceStoreTest {

    /**
     * Lazy, so the service is built inside the running test, once Robolectric has an application;
     * it is assembled from ServicesModule's own factory methods.
     */
    private val userService by lazy {
        val module = ServicesModule(RuntimeEnvironment.getApplication())
        module.userService(
            module.apiRepository(module.okHttpBuilder(module.netModule(), module.loggingModule())),
            module.localRepository(module.gson(), module.helper())
        )
    }

    @Test
    fun storesPhotosNewestFirstAndUpdatesAndDeletesThem() {
        userService.addImage(ImageEx(id = 1, path = "/a.jpg", prevformat = "jpg", positionEdit = 0)).blockingAwait()
        userService.addImage(ImageEx(id = 2, path = "/b.jpg", prevformat = "png", positionEdit = 1)).blockingAwait()
        // b was added last and comes first.
        assertEquals(listOf("/b.jpg", "/a.jpg"), userService.getImages().blockingFirst().map { it.path })

        userService.updateItem(ImageEx(id = 1, path = "/a2.jpg", prevformat = "jpg", hasfilter = true, positionEdit = 0)).blockingAwait()
        val updated = userService.getImages().blockingFirst().first { it.id == 1 }
        assertEquals("/a2.jpg", updated.path)
        assertEquals(true, updated.hasfilter)

        // Only the id is set, yet row 2 goes, so deletion matches on id.
        userService.deleteImage(ImageEx(id = 2)).blockingAwait()
        assertEquals(listOf(1), userService.getImages().blockingFirst().map { it.id })
    }

    @Test
    fun movingARowShiftsTheRowsBetweenItsOldAndNewPosition() {
        (1..4).forEach { userService.addImage(ImageEx(id = it, path = "/$it.jpg", positionEdit = it - 1)).blockingAwait() }
        // Sorted by id, so index i holds the position of id i+1.
        fun positions() = userService.getImages().blockingFirst().sortedBy { it.id }.map { it.positionEdit }

        // Moving 0 to 2: id 1 goes to 2, ids 2 and 3 drop from 1 and 2 to 0 and 1, and id 4 keeps
        // 3.
        userService.moveValues(0, 2).blockingAwait()
        assertEquals(listOf(2, 0, 1, 3), positions())
        // From 2,0,1,3, moving 3 to 1: id 4 goes to 1, and ids 3 and 1 rise from 1 and 2 to 2 and
        // 3.
        userService.moveValues(3, 1).blockingAwait()
        assertEquals(listOf(3, 0, 2, 1), positions())
    }
}
