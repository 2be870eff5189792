/*
 * Implements UserService by passing each call straight to one of two repositories. getThemes and
 * getThemesImage go to ApiRepository, and every other method goes to LocalRepository. No method
 * adds state, caching, threading or error handling of its own. Scheduling, persistence and failure
 * behaviour are therefore whatever the repositories' streams provide. Arguments are passed on
 * unchanged.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.services

import io.reactivex.Completable
import io.reactivex.Flowable
import okhttp3.ResponseBody
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.ApiRepository
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.LocalRepository

/**
 * Both repositories are injected through the constructor, so the caller decides which instances,
 * and so which storage and network client, back the service.
 */
class UserServiceImpl(
    private val apiRepository: ApiRepository,
    private val localRepository: LocalRepository
) : UserService {
    /**
     * Each emitted list is copied into a new MutableList. Callers can then edit what they receive
     * without touching the repository's list.
     */
    override fun getImages(): Flowable<MutableList<ImageEx>> =
        localRepository.getImages().map { it.toMutableList() }

    override fun addImage(imageEx: ImageEx): Completable = localRepository.addImage(imageEx)

    override fun addImages(list: ArrayList<ImageEx>): Completable =
        localRepository.addImages(list)

    override fun deleteImage(imageEx: ImageEx): Completable = localRepository.deleteImage(imageEx)

    override fun moveValues(from: Int, to: Int): Completable =
        localRepository.moveValues(from, to)

    override fun removeAll(): Completable = localRepository.removeAll()

    override fun saveInstagramOpen(isInstagram: Boolean): Completable =
        localRepository.saveInstagramOpen(isInstagram)

    override fun isInstagram(): Flowable<Boolean> = localRepository.isInstagram()

    override fun saveReview(isReview: Boolean): Completable = localRepository.saveReview(isReview)

    override fun isReview(): Flowable<Boolean> = localRepository.isReview()

    /**
     * This is a network call, and the body comes through unparsed.
     */
    override fun getThemes(): Flowable<ResponseBody> = apiRepository.getThemes()

    override fun saveThemes(isReview: Boolean): Completable = localRepository.saveThemes(isReview)

    override fun isLoadedThemes(): Flowable<Boolean> = localRepository.isLoadedThemes()

    override fun getThemesImage(filename: String): Flowable<ResponseBody> =
        apiRepository.getThemesImage(filename)

    override fun saveFirstTutorial(isShow: Boolean): Completable =
        localRepository.saveFirstTutorial(isShow)

    override fun showFirstTutorial(): Flowable<Boolean> = localRepository.showFirstTutorial()

    override fun saveSecondTutorial(isShow: Boolean): Completable =
        localRepository.saveSecondTutorial(isShow)

    override fun showSecondTutorial(): Flowable<Boolean> = localRepository.showSecondTutorial()

    override fun updateItem(imageEx: ImageEx): Completable = localRepository.updateItem(imageEx)

    override fun savePreviousPosition(position: Int): Completable =
        localRepository.savePreviousPosition(position)

    override fun showPreviousPosition(): Flowable<Int> = localRepository.showPreviousPosition()
}
