/*
 * Hosts the navigation graph in the container_fragment host and picks the home screen once the
 * remote config delivers its home type. Dagger fills the injected fields at the start of onCreate,
 * and the view model, layout, nav controller and config observer are set up after that, in that
 * order. Activity results and the ChooseDate and InstagramView dialog callbacks arrive here and
 * are passed on to fragments in the nav host's child fragment manager, which is reached through
 * the first fragment of the activity's own manager.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.ActivityMainBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.di.DaggerViewModelFactory
import photoeditor.oldfilter.retroeffect.vintagecamera.models.RemoteConfig
import photoeditor.oldfilter.retroeffect.vintagecamera.models.RemoteConfigClient
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.MainActivityViewModelImpl

class MainActivity : AppCompatActivity(), HasSupportFragmentInjector, ChooseDate.OnChooseSleepCallback, InstagramView.OnInstagramCallback {

    @Inject
    lateinit var viewmodelFactory: DaggerViewModelFactory

    @Inject
    lateinit var fragmentInjector : DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var bundle : Bundle

    private var disposables = CompositeDisposable()

    /**
     * Returned to Dagger so that fragments attached to this activity can be injected from it.
     */
    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = fragmentInjector

    var navController : NavController? = null

    private var remoteConfig : LiveData<RemoteConfig>? = null

    lateinit var viewBinding : ActivityMainBinding

    lateinit var viewModel : MainActivityViewModelImpl
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.container_fragment).navigateUp()
    }

    override fun onCreate(oldInstanceState: Bundle?) {
        // Injection must come first, because the factory used on the next line is a lateinit field
        // that stays unset until then.
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewmodelFactory).get(MainActivityViewModelImpl::class.java)
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use it.
        setTheme(R.style.AppTheme)
        super.onCreate(oldInstanceState)
        setContentView(R.layout.activity_main)
        // This lookup works only after setContentView, because the layout inflates the host
        // fragment.
        navController = Navigation.findNavController(this, R.id.container_fragment)
        remoteConfig = RemoteConfigClient().remoteConfigLive
        observeRemoteConfig()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    // Chooses the start screen from the remote home type
    private fun observeRemoteConfig() {
        // The observer is tied to this activity's lifecycle. Null results are ignored, and every
        // non-null emission navigates again.
        remoteConfig!!.observe(this, object : Observer <RemoteConfig?>{
            override fun onChanged(remoteConfigResult: RemoteConfig?) {
                remoteConfigResult?.let {
                    when(it.homeType){
                        "New" -> {
                            // Popping up to the same destination inclusively removes any copy
                            // already on the back stack, so repeated config emissions leave one
                            // home screen rather than a stack of duplicates.
                            navController?.navigate(R.id.mainViewSecond, null,
                                    NavOptions.Builder().setPopUpTo(R.id.mainViewSecond, true).build())
                        }
                        else -> {
                            // Any home type other than the exact, case-sensitive string "New"
                            // falls back to mainView.
                            navController?.navigate(R.id.mainView, null,
                                    NavOptions.Builder().setPopUpTo(R.id.mainView, true).build())
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // first() throws if the activity's fragment manager holds no fragment. The result reaches
        // the nav host's children only when that first fragment is the NavHostFragment.
        supportFragmentManager.fragments.first().let { fragment ->
            (fragment as? NavHostFragment)?.let { navHostFragment ->
                navHostFragment.childFragmentManager.fragments.forEach {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends any subscriptions held in the composite when the activity is destroyed.
        disposables.dispose()
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // Clearing after super discards what super saved, so a recreated activity gets no saved
        // fragment or view state back.
        oldInstanceState.clear()
    }


    override fun onChooseSleepTime(dialog: ChooseDate, dateString: String) {
        supportFragmentManager.fragments.first().let { fragment ->
            (fragment as? NavHostFragment)?.let { navHostFragment ->
                navHostFragment.childFragmentManager.fragments.forEach {
                    // Only RedactorView fragments that also implement the date callback receive
                    // the chosen date. Other fragments in the host are skipped.
                    if (it is RedactorView){
                        (it as? ChooseDate.OnChooseSleepCallback)?.let { callback ->
                            callback.onChooseSleepTime(dialog, dateString)
                        }
                    }
                }
            }
        }
    }

    override fun onInstagramSuccess(dialog: InstagramView) {
        supportFragmentManager.fragments.first().let { fragment ->
            (fragment as? NavHostFragment)?.let { navHostFragment ->
                navHostFragment.childFragmentManager.fragments.forEach {
                    // This works like the date relay: success is passed only to a RedactorView
                    // that implements the Instagram callback.
                    if (it is RedactorView){
                        (it as? InstagramView.OnInstagramCallback)?.let { callback ->
                            callback.onInstagramSuccess(dialog)
                        }
                    }
                }
            }
        }

    }


}
