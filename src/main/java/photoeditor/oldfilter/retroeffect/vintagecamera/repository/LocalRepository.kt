/*
 * Declares local storage for the saved image list and for app flags and a saved position; every
 * write returns a Completable and every read a Flowable, so callers compose them as Rx streams.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.repository

import io.reactivex.Completable
import io.reactivex.Flowable

import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

interface LocalRepository {

    fun getImages(): Flowable<List<ImageEx>>

    fun deleteImage(imageEx: ImageEx): Completable

    fun addImage(imageEx: ImageEx): Completable

    /**
     * Takes an ArrayList rather than a List, so a caller holding a read-only list must copy it
     * first.
     */
    fun addImages(list: ArrayList<ImageEx>): Completable

    fun updateItem(imageEx: ImageEx): Completable

    fun savePreviousPosition(position: Int): Completable

    fun moveValues(from: Int, to: Int): Completable

    fun saveInstagramOpen(isInstagram: Boolean): Completable

    fun saveSecondTutorial(isShow: Boolean): Completable

    fun saveFirstTutorial(isShow: Boolean): Completable

    fun showFirstTutorial(): Flowable<Boolean>

    fun showSecondTutorial(): Flowable<Boolean>

    fun showPreviousPosition(): Flowable<Int>

    fun isInstagram(): Flowable<Boolean>

    fun saveReview(isReview: Boolean): Completable

    fun saveThemes(isReview: Boolean): Completable

    fun isLoadedThemes(): Flowable<Boolean>

    fun isReview(): Flowable<Boolean>

    fun removeAll(): Completable

}
