package photoeditor.oldfilter.retroeffect.vintagecamera.models

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigClient {
    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Seconds; cached values younger than an hour are reused.
     */
    private var cacheExpiration: Int = 3600

    val remoteConfigLive = MutableLiveData<RemoteConfig>()

    init {
        // Fetching starts on construction, and setting LiveData's value needs the main thread.
        fetchRemoteConfig()
    }

    private fun fetchRemoteConfig() {
        firebaseRemoteConfig.fetch(cacheExpiration.toLong())
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Observers get the fetched values once they are active.
                    firebaseRemoteConfig.activate().addOnCompleteListener {
                        remoteConfigLive.value = RemoteConfig().apply { homeType = firebaseRemoteConfig.getString("HomeType") }
                    }
                }
            }
            .addOnFailureListener { exception ->
                exception.printStackTrace()
            }

        val config = RemoteConfig()
        // The fetch above is asynchronous, so this reads whatever values are active now; the fetched
        // ones follow when activated.
        config.homeType = firebaseRemoteConfig.getString("HomeType")
        Log.d("Dev", "hometype" + config.homeType)

        remoteConfigLive.value = config
    }

}
