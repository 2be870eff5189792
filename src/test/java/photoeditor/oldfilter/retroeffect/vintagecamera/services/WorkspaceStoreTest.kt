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

    @Test
    fun storesPhotosNewestFirstAndUpdatesAndDeletesThem() {
        val module = ServicesModule(RuntimeEnvironment.getApplication())
        val userService = module.userService(
            module.apiRepository(module.okHttpBuilder(module.netModule(), module.loggingModule())),
            module.localRepository(module.gson(), module.helper())
        )

        userService.addImage(ImageEx(id = 1, path = "/a.jpg", prevformat = "jpg", positionEdit = 0)).blockingAwait()
        userService.addImage(ImageEx(id = 2, path = "/b.jpg", prevformat = "png", positionEdit = 1)).blockingAwait()
        assertEquals(listOf("/b.jpg", "/a.jpg"), userService.getImages().blockingFirst().map { it.path })

        userService.updateItem(ImageEx(id = 1, path = "/a2.jpg", prevformat = "jpg", hasfilter = true, positionEdit = 0)).blockingAwait()
        val updated = userService.getImages().blockingFirst().first { it.id == 1 }
        assertEquals("/a2.jpg", updated.path)
        assertEquals(true, updated.hasfilter)

        userService.deleteImage(ImageEx(id = 2)).blockingAwait()
        assertEquals(listOf(1), userService.getImages().blockingFirst().map { it.id })
    }
}
