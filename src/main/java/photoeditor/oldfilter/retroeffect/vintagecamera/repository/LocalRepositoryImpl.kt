/*
 * Exposes the app's saved image list and a few stored flags and a position as RxJava streams,
 * using a helper for the images and RxSharedPreferences for everything else. Each write is wrapped
 * in Completable.fromCallable, so nothing is stored until a caller subscribes, and the work runs
 * on the subscriber's scheduler. Each flag or position read turns a preference observable into a
 * Flowable that emits the stored value on subscription and again after every later change. With
 * BackpressureStrategy.LATEST, a slow consumer skips intermediate values and receives only the
 * newest.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.repository

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx
import photoeditor.oldfilter.retroeffect.vintagecamera.view.KotlinHelper

class LocalRepositoryImpl(
    private val rxPreferences: RxSharedPreferences,
    private val gson: Gson,
    private val helper: KotlinHelper
) : LocalRepository {

    /**
     * Each key names one preference, and the same key is used both to write it and to read it.
     */
    companion object {
        const val KEY_INSTAGRAM = "KEY_INSTAGRAM"
        const val KEY_REVIEW = "KEY_REVIEW"
        const val KEY_THEMES = "KEY_THEMES"
        const val KEY_FIRST_TUTORIAL = "KEY_FIRST_TUTORIAL"
        const val KEY_SECOND_TUTORIAL = "KEY_SECOND_TUTORIAL"
        const val KEY_PREVIOUS_POSITION = "KEY_PREVIOUS_POSITION"
    }

    /**
     * helper.getImages() runs as soon as this method is called, not when the Flowable is
     * subscribed to, so the list is taken eagerly. The Flowable then emits that single list once
     * and completes, and later changes to the images are not pushed to it.
     */
    override fun getImages(): Flowable<List<ImageEx>> {
        return Flowable.fromArray(
            helper.getImages()
        ).map { images -> images }
    }

    override fun addImage(imageEx: ImageEx): Completable {
        return Completable.fromCallable {
            helper.addImage(imageEx)
        }
    }

    override fun updateItem(imageEx: ImageEx): Completable {
        return Completable.fromCallable {
            helper.updateImage(imageEx)
        }
    }

    override fun addImages(list: ArrayList<ImageEx>): Completable {
        return Completable.fromCallable {
            helper.addImages(list)
        }
    }

    override fun deleteImage(imageEx: ImageEx): Completable {
        return Completable.fromCallable {
            helper.deleteImage(imageEx)
        }
    }

    /**
     * The from and to indexes go to the helper unchanged, with no range check at this level.
     */
    override fun moveValues(from: Int, to: Int): Completable {
        return Completable.fromCallable {
            helper.moveValues(from, to)
        }
    }

    override fun removeAll(): Completable {
        return Completable.fromCallable {
            helper.removeAll()
        }
    }

    /**
     * The setter is fetched without a default because set overwrites the stored value. Saving here
     * makes any active isInstagram stream emit the new value.
     */
    override fun saveInstagramOpen(isInstagram: Boolean): Completable {
        return Completable.fromCallable {
            rxPreferences.getBoolean(KEY_INSTAGRAM).set(isInstagram)
        }
    }

    /**
     * Reads true while the key has never been written. The review and both tutorial flags use the
     * same true default.
     */
    override fun isInstagram(): Flowable<Boolean> {
        return rxPreferences.getBoolean(KEY_INSTAGRAM, true).asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it }
    }

    override fun saveReview(isReview: Boolean): Completable {
        return Completable.fromCallable {
            rxPreferences.getBoolean(KEY_REVIEW).set(isReview)
        }
    }

    override fun isReview(): Flowable<Boolean> {
        return rxPreferences.getBoolean(KEY_REVIEW, true).asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it }
    }

    override fun saveThemes(isThemes: Boolean): Completable {
        return Completable.fromCallable {
            rxPreferences.getBoolean(KEY_THEMES).set(isThemes)
        }
    }

    /**
     * Unlike the other flags, this one defaults to false, so it reads as false until
     * saveThemes(true) runs.
     */
    override fun isLoadedThemes(): Flowable<Boolean> {
        return rxPreferences.getBoolean(KEY_THEMES, false).asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it }
    }

    override fun saveFirstTutorial(isShow: Boolean): Completable {
        return Completable.fromCallable {
            rxPreferences.getBoolean(KEY_FIRST_TUTORIAL).set(isShow)
        }
    }

    override fun showFirstTutorial(): Flowable<Boolean> {
        return rxPreferences.getBoolean(KEY_FIRST_TUTORIAL, true).asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it }
    }

    override fun saveSecondTutorial(isShow: Boolean): Completable {
        return Completable.fromCallable {
            rxPreferences.getBoolean(KEY_SECOND_TUTORIAL).set(isShow)
        }
    }

    override fun showSecondTutorial(): Flowable<Boolean> {
        return rxPreferences.getBoolean(KEY_SECOND_TUTORIAL, true).asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it }
    }

    override fun savePreviousPosition(position: Int): Completable {
        return Completable.fromCallable {
            rxPreferences.getInteger(KEY_PREVIOUS_POSITION).set(position)
        }
    }

    /**
     * Emits -1 until savePreviousPosition has stored a value. After that, it emits each newly
     * saved position.
     */
    override fun showPreviousPosition(): Flowable<Int> {
        return rxPreferences.getInteger(KEY_PREVIOUS_POSITION, -1).asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it }
    }
}
