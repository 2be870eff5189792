/*
 * Declares Retrofit GET endpoints for theme downloads; each returns the raw response body as a
 * Flowable and leaves any decoding to the caller.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.repository

import io.reactivex.Flowable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path

interface ApiAdapter {

    @GET("/applications/retrocam/new_themes/Thumbs.zip")
    fun getThemes(): Flowable<ResponseBody>

    @GET("/applications/retrocam/new_themes/{filename}")
    fun getThemesImage(@Path("filename") filename: String): Flowable<ResponseBody>

}
