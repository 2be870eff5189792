/*
 * Dialog shown after a photo is saved: it previews the photo passed in its arguments, logs each
 * event to both the Facebook and Firebase loggers, and offers share, close and go-home actions.
 * When the view model's review flag is true, a one-shot timer opens ReviewView four seconds after
 * the view is created. This fragment is set as that dialog's target, so the rating tap comes back
 * to onReview. The timer lives in a CompositeDisposable created with the view and disposed in
 * onDestroy.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import photoeditor.oldfilter.retroeffect.vintagecamera.R
import photoeditor.oldfilter.retroeffect.vintagecamera.databinding.SaveViewBinding
import photoeditor.oldfilter.retroeffect.vintagecamera.viewModels.SaveViewModelImpl

class SaveView : BaseDialogFragment(), ReviewView.OnReviewCallback {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var logger: AppEventsLogger
    private lateinit var disposables: CompositeDisposable
    private lateinit var timer: SerialDisposable
    private var uri: Uri? = null
    private val uris = arrayListOf<Uri>()

    override fun onSaveInstanceState(outState: Bundle) {
        // Deliberately does not call super, so no state is saved
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SaveViewModelImpl
    lateinit var viewBinding: SaveViewBinding

    override fun onAttach(activity: Context) {
        // Injection runs before super.onAttach and before the view model lookup, because the
        // factory used below is one of the injected fields.
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SaveViewModelImpl::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.save_view, container, false)

        disposables = CompositeDisposable()

        timer = SerialDisposable()

        // Adding the SerialDisposable to the composite means onDestroy also cancels a review timer
        // that has not fired yet.
        disposables += timer

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be created before the first sendEvent call below, since sendEvent uses this logger.
        logger = AppEventsLogger.newLogger(context?.applicationContext)

        sendEvent("PhotoSave")
        sendEvent("PageShare")

        arguments?.getParcelable<Uri?>(KEY_URI)?.let {
            uri = it
            viewBinding.headerImage.setImageURI(it)
        }

        arguments?.let {
            // When KEY_HOME is absent, getBoolean returns false, so the one-argument newInstance
            // leaves the home button invisible.
            viewBinding.home.visibility = if (it.getBoolean(KEY_HOME)) View.VISIBLE else View.INVISIBLE
        }

        viewBinding.close.setOnClickListener {
            sendEvent("Share_x")
            dismiss()
        }

        viewBinding.shareCard.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        viewBinding.toolbar.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)

        viewBinding.home.setOnClickListener {
            sendEvent("ShareToHome")
            dismiss()

            // Pops the back stack up to and including mainView, then navigates to it, so the
            // entries from mainView upward are replaced by one new mainView.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.mainView, true).build()
            findNavController().navigate(R.id.mainView, null, navOptions)
        }

        viewBinding.share.setOnClickListener {
            sendEvent("Share_tap")

            share(uri ?: throw NullPointerException())
        }

        // A null flag throws here; when it is true, interval(4000 ms).take(1) emits exactly once
        // after four seconds, and the prompt is shown on the main thread.
        val isReview = viewModel.isReview.value ?: throw NullPointerException()
        if (isReview) {
            timer.set(
                Observable.interval(4000, TimeUnit.MILLISECONDS).take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        handleReview()
                    }
            )
        }
    }

    private fun sendEvent(event: String) {
        logger.logEvent(event)
        firebaseAnalytics.logEvent(event, null)
    }

    private fun handleReview() {
        val reviewView = ReviewView.newInstance()
        // If the fragment is detached, activity is null and no prompt is shown.
        val manager = activity?.supportFragmentManager?.beginTransaction()
        // ReviewView casts its target fragment to OnReviewCallback, which this class implements.
        reviewView.setTargetFragment(this, 1)
        manager?.let {
            reviewView.show(it, ReviewView.TAG)
        }
    }

    private fun share(uri: Uri) {
        // Replaces the process-wide VM policy with one that enables no checks.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // The list lives as long as this fragment; the photo is added once, however often it is
        // shared.
        if (uri !in uris) uris.add(uri)
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.putExtra(Intent.EXTRA_STREAM, uris)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(Intent.createChooser(intent, "Share photo"))
    }


    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onReview(dialog: ReviewView) {
        // Clears the flag that onViewCreated reads before scheduling the prompt, then closes the
        // dialog, because ReviewView does not close itself on review.
        viewModel.setReview(false)
        dialog.dismiss()
    }

    companion object {
        const val TAG = "SaveView"
        const val KEY_URI = "KEY_URI"
        const val KEY_HOME = "KEY_HOME"

        fun newInstance(uri: Uri): SaveView {
            val fragment = SaveView()
            val bundle = Bundle()
            bundle.putParcelable(KEY_URI, uri)

            fragment.arguments = bundle
            return fragment
        }

        /**
         * A call with only a uri resolves to the overload above, since Kotlin prefers the
         * candidate without defaulted parameters; this one is used only when isHome is passed
         * explicitly.
         */
        fun newInstance(uri: Uri, isHome: Boolean = true): SaveView {
            val fragment = SaveView()
            val bundle = Bundle()
            bundle.putParcelable(KEY_URI, uri)
            bundle.putBoolean(KEY_HOME, isHome)

            fragment.arguments = bundle
            return fragment
        }
    }
}
