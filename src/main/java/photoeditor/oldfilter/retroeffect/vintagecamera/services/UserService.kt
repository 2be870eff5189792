/*
 * Declares the app's data operations as RxJava streams. Each write returns a Completable that
 * signals only success or failure. Each read returns a Flowable that callers subscribe to for
 * values. The operations cover a list of ImageEx items, stored boolean and integer flags, and raw
 * ResponseBody downloads for themes.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.services

import io.reactivex.Completable
import io.reactivex.Flowable
import okhttp3.ResponseBody
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

interface UserService {
    fun getImages(): Flowable<MutableList<ImageEx>>

    fun addImage(imageEx: ImageEx): Completable

    fun addImages(list: ArrayList<ImageEx>): Completable

    fun deleteImage(imageEx: ImageEx): Completable

    fun moveValues(from: Int, to: Int): Completable

    fun removeAll(): Completable

    fun saveInstagramOpen(isInstagram: Boolean): Completable

    fun isInstagram(): Flowable<Boolean>

    fun saveReview(isReview: Boolean): Completable

    fun isReview(): Flowable<Boolean>

    /**
     * Returns the raw body, so the caller parses it and must close it.
     */
    fun getThemes(): Flowable<ResponseBody>

    fun saveThemes(isReview: Boolean): Completable

    fun isLoadedThemes(): Flowable<Boolean>

    fun getThemesImage(filename: String): Flowable<ResponseBody>

    fun saveFirstTutorial(isShow: Boolean): Completable

    fun showFirstTutorial(): Flowable<Boolean>

    fun saveSecondTutorial(isShow: Boolean): Completable

    fun showSecondTutorial(): Flowable<Boolean>

    fun updateItem(imageEx: ImageEx): Completable

    fun savePreviousPosition(position: Int): Completable

    fun showPreviousPosition(): Flowable<Int>
}
