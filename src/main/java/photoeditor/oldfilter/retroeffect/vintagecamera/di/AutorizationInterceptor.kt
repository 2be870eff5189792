/*
 * OkHttp interceptor that ServicesModule adds as a network interceptor; each request is copied
 * through newBuilder and passed on unchanged.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import okhttp3.Interceptor
import okhttp3.Response
import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService

class AutorizationInterceptor : Interceptor {
    lateinit var userService: UserService

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The copied request is what proceeds, so any header set on this builder would reach the
        // server for this call only.
        val builder = request.newBuilder()
        return chain.proceed(builder.build())
    }

}
