/*
 * Exposes the theme archive and single theme images as raw-body streams, hiding the HTTP layer.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.repository

import io.reactivex.Flowable

import okhttp3.ResponseBody

interface ApiRepository {

    fun getThemes(): Flowable<ResponseBody>

    fun getThemesImage(filename: String): Flowable<ResponseBody>

}
