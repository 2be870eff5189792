/*
 * Provides the app-wide singletons built from the Application: preferences, Gson, image loading,
 * analytics, repositories and the HTTP stack. Requests flow from OkHttpClient, which carries the
 * logging and network interceptors, into a Retrofit ApiAdapter wrapped by ApiRepositoryImpl.
 * UserService then combines that with the local repository.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.ApiAdapter
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.ApiRepository
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.ApiRepositoryImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.LocalRepository
import photoeditor.oldfilter.retroeffect.vintagecamera.repository.LocalRepositoryImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService
import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserServiceImpl
import photoeditor.oldfilter.retroeffect.vintagecamera.view.KotlinHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ServicesModule(private val context: Application) {

    @Singleton
    @Provides
    fun preference(): SharedPreferences {
        // A private preferences file named "Shared", which differs from the default preferences
        // file that localRepository reads.
        return context.getSharedPreferences("Shared", Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun gson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun netModule(): AutorizationInterceptor {
        // Returned as a singleton, so any state later set on it, such as userService, is shared by
        // every OkHttpClient user.
        return AutorizationInterceptor()
    }


    @Singleton
    @Provides
    fun userService(apiRepository: ApiRepository, localRepository: LocalRepository): UserService {
        // Dagger resolves both repositories from the providers below, so each of them is created
        // once before the service.
        return UserServiceImpl(apiRepository, localRepository)
    }

    @Singleton
    @Provides
    fun helper(): KotlinHelper {
        return KotlinHelper(context)
    }

    @Singleton
    @Provides
    fun firebaseAnalytics(): FirebaseAnalytics{
        return Firebase.analytics
    }


    @Singleton
    @Provides
    fun localRepository(gson: Gson, helper: KotlinHelper): LocalRepository {
        // Wraps the default SharedPreferences in RxSharedPreferences, so LocalRepositoryImpl can
        // observe changes to its keys.
        val preference: RxSharedPreferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
        return LocalRepositoryImpl(preference, gson, helper)
    }

    @Singleton
    @Provides
    fun bundle(): Bundle {
        // One Bundle is shared by every class that injects it; values that one writer puts in are
        // visible to all.
        return Bundle()
    }

    @Singleton
    @Provides
    fun picasso(): Picasso{
       // A Picasso instance built with default settings, held as a singleton so its memory cache
       // is shared.
       return Picasso.Builder(context).build()

    }





    @Singleton
    @Provides
    fun loggingModule(): HttpLoggingInterceptor {
        // Level NONE logs nothing; raising it to BASIC, HEADERS or BODY turns on request logging
        // without any other change.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    @Singleton
    @Provides
    fun resources(): Resources{
        // These are the Application's resources, so they follow its configuration rather than any
        // single activity's.
        return context.resources
    }


    @Singleton
    @Provides
    fun okHttpBuilder(
            netModule: AutorizationInterceptor,
            loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // The logging interceptor runs once for each call as an application interceptor, while the
        // network interceptor runs for each network request, including redirects, and is skipped
        // for cache hits.
        return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(netModule)
                .build()
    }

    @Singleton
    @Provides
    fun apiRepository(okHttp: OkHttpClient
    ): ApiRepository {
        // GsonConverterFactory.create() makes its own Gson, so settings on the injected Gson do
        // not affect API parsing.
        // The base URL is a setting (system property api.base.url), so a run can point it elsewhere.
        val service = Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://photo-api.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttp)
                .build()
                .create(ApiAdapter::class.java)
        // Retrofit creates the ApiAdapter proxy once, and ApiRepositoryImpl holds it for the life
        // of the singleton.
        return ApiRepositoryImpl(service)
    }
}
