/*
 * Loads themes at most once by first asking UserService whether they are already loaded. Only when
 * that flag is false does it fetch them on the io scheduler, pass the body to onResult on the main
 * thread and then record the flag through saveThemes. Errors are only logged, so the flag stays
 * false and a later getThemes call fetches again. The outer and inner subscriptions share one
 * CompositeDisposable, which onCleared disposes.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.viewModels

import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import android.util.Log
import javax.inject.Inject
import okhttp3.ResponseBody
import photoeditor.oldfilter.retroeffect.vintagecamera.services.UserService

class MainViewModelImpl @Inject constructor(val userService: UserService) : ViewModel(),
    MainViewModel {
    /**
     * Must be set before the fetch completes; if it is null the body is dropped, but saveThemes
     * still runs and marks themes as loaded.
     */
    override var onResult: ((ResponseBody) -> Unit)? = null
    private var disposables = CompositeDisposable()

    override fun saveThemes() {
        val disposable = userService.saveThemes(true)
            .subscribe {}

        disposables += disposable
    }

    override fun getThemes() {
        val disposable = userService.isLoadedThemes().subscribe {
            Log.d("isLoaded", it.toString())
            // Load themes only once
            if (!it) {
                val disposable = userService.getThemes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The loaded flag is saved only after onResult has unpacked the body, so a
                        // failed unpack leaves it unset.
                        onResult?.invoke(it)
                        saveThemes()
                    },
                        { Log.d("responseError", it.message.toString()) })
                disposables += disposable
            }
        }
        disposables += disposable

    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
