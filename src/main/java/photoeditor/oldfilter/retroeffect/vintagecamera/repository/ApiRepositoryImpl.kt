/*
 * Implements ApiRepository by passing each call unchanged to the injected ApiAdapter, adding no
 * caching, threading or error handling.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.repository

import io.reactivex.Flowable

import okhttp3.ResponseBody

class ApiRepositoryImpl(private val apiAdapter: ApiAdapter) : ApiRepository {

    override fun getThemes(): Flowable<ResponseBody> {
        return apiAdapter.getThemes()
    }

    override fun getThemesImage(filename: String): Flowable<ResponseBody> {
        return apiAdapter.getThemesImage(filename)
    }

}
